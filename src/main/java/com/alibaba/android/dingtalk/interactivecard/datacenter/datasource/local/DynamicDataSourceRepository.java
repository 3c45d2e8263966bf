/*
 * Batches remote requests for card dynamic data and owns the shared state that the tasks and
 * listeners in this package read: the data source, the main-looper handler, the pending get and
 * update lists, and the per-key fetch states. Get entries are queued by DbQueryTask and update
 * entries by updateCardDynamicDataForRemote. Each list has its own debounced runnable that
 * snapshots the list, stamps send times, sends one batched request and clears the list. Responses
 * go to GetResponseListener or UpdateResponseListener, which merge the results and notify
 * listener.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveDynamicDataReqModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DynamicDataRequester;
import unnamed.DynamicDataSourceImpl;
import unnamed.DynamicDataStore;

public final class DynamicDataSourceRepository {

    DynamicDataChangeListener listener;

    public IDynamicDataSource dataSource;

    Handler handler;

    /**
     * Copies the list before clearing it, so the response listener keeps exactly the entries that
     * were sent; entries added after the clear join the next batch.
     */
    Runnable innerGetDataRunnable = new Runnable() {
        @Override
        public void run() {

            final ArrayList<RequestEntry> pendingList = pendingGetList;

            final List<RequestEntry> requestEntries = new ArrayList<>(pendingList);

            markElapsedRealtime(requestEntries);

            if (debug) {
                Log.e("DynamicDataSource", "innerGetDataRequest: size = " + requestEntries.size());
            }
            DynamicDataRequester.send(toReqModels(requestEntries), new GetResponseListener(DynamicDataSourceRepository.this, requestEntries, pendingList));

            pendingGetList.clear();
        }
    };

    /**
     * Filled by DbQueryTask from inside a handler post and drained by innerGetDataRunnable, so
     * both run on the main looper.
     */
    ArrayList<RequestEntry> pendingGetList = new ArrayList<>();

    ArrayList<RequestEntry> pendingUpdateList = new ArrayList<>();

    private Runnable innerUpdateDataRunnable = new Runnable() {
        @Override
        public void run() {

            final ArrayList<RequestEntry> pendingList = pendingUpdateList;

            final List<RequestEntry> requestEntries = new ArrayList<>(pendingList);

            markElapsedRealtime(requestEntries);

            if (debug) {
                Log.e("DynamicDataSource", "innerUpdateDataRequest: size = " + requestEntries.size());
            }
            DynamicDataRequester.send(toReqModels(requestEntries), new UpdateResponseListener(DynamicDataSourceRepository.this, requestEntries));
            pendingUpdateList.clear();
        }
    };

    public boolean debug;

    //key状态：

    //0：需要查询 远程和本地数据库

    //1：正在远程查询

    //2：远程查询错误 需要重新 远程和本地数据库 查询,

    //3：远程查询成功 并保存本地数据库
    Map<String, Integer> stateMap = new HashMap<>();

    /**
     * On the update path the entry is built with firstTime false, and stateMap is left untouched,
     * unlike the get path.
     */
    public void updateCardDynamicDataForRemote(String key, long cardId, long version, CardRequestObject requestObject) {
        if (debug) {
            Log.e("DynamicDataSource", "updateCardDynamicDataObjectForRemote: ");
        }
        RequestEntry requestEntry = buildRequestEntry(key, cardId, version, requestObject, false);

        pendingUpdateList.add(requestEntry);
        //debounce
        scheduleUpdateRequest();
    }

    private void scheduleUpdateRequest() {
        handler.removeCallbacks(innerUpdateDataRunnable);
        handler.postDelayed(innerUpdateDataRunnable, 500);
    }

    /**
     * The stamp is later copied onto each returned record and, on the update path, compared with
     * the in-memory copy's lastUpdateTime.
     */
    static void markElapsedRealtime(List<RequestEntry> requestEntries) {
        for (final RequestEntry requestEntry : requestEntries) {
            requestEntry.lastUpdateTime = SystemClock.elapsedRealtime();
        }
    }

    static List<InteractiveDynamicDataReqModel> toReqModels(List<RequestEntry> requestEntries) {
        final List<InteractiveDynamicDataReqModel> reqModels = new ArrayList<>(requestEntries.size());
        for (final RequestEntry requestEntry : requestEntries) {
            reqModels.add(requestEntry.reqModel);
        }
        return reqModels;
    }

    /**
     * version stays on the entry rather than the request model, so the response listeners can copy
     * it onto the matching returned record.
     */
    static RequestEntry buildRequestEntry(String key, long cardId, long version, CardRequestObject requestObject, boolean firstTime) {
        final InteractiveDynamicDataReqModel reqModel = new InteractiveDynamicDataReqModel();
        reqModel.uniqId = key;
        reqModel.firstTime = firstTime;
        reqModel.cardInstanceId = cardId;
        reqModel.context = requestObject.context;
        final RequestEntry requestEntry = new RequestEntry();
        requestEntry.reqModel = reqModel;
        requestEntry.version = version;
        return requestEntry;
    }

    static final class RequestEntry {
        InteractiveDynamicDataReqModel reqModel;
        long version;
        long lastUpdateTime;
    }

    public interface DynamicDataChangeListener {

        void onDynamicDataChange(String key, Map<String, String> requestCtx, long cardInstanceId);
    }

    public DynamicDataSourceRepository(DynamicDataChangeListener requestObject) {
        this.listener = requestObject;
        dataSource = new DynamicDataSourceImpl(new DynamicDataStore());
        // Uses the main looper, so debounced sends, DB-result handling and change callbacks posted
        // through this handler all run on the main thread.
        handler = new Handler(Looper.getMainLooper());
    }

}
