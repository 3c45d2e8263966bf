/*
 * Handles the batched get response: it resolves each sent entry's fetch state, keeps only returned
 * records whose key was requested, and starts GetMergeTask for them. Every requested key that has
 * a state is first set to 2, then keys that got a record are raised to 3. A key the server left
 * out therefore ends at 2 and is fetched again on its next local miss. A failure sets all those
 * keys to 2.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local;

import android.util.Log;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.CardDynamicData;
import unnamed.CollectionUtils;
import unnamed.DisplayUtils;
import unnamed.DynamicDataLogger;

final class GetResponseListener implements ApiEventListener {
    final DynamicDataSourceRepository repository;
    final List<DynamicDataSourceRepository.RequestEntry> requestEntries;
    final List<DynamicDataSourceRepository.RequestEntry> pendingList;

    GetResponseListener(DynamicDataSourceRepository repository, List<DynamicDataSourceRepository.RequestEntry> requestEntries, List<DynamicDataSourceRepository.RequestEntry> pendingList) {
        this.repository = repository;
        this.requestEntries = requestEntries;
        this.pendingList = pendingList;
    }

    @Override
    public void onDataReceived(Object o) {
        final List<CardDynamicData> cardDynamicDataList = (List<CardDynamicData>) o;
        for (int i = 0; i < requestEntries.size(); i++) {
            final DynamicDataSourceRepository.RequestEntry requestEntry = requestEntries.get(i);
            final String key = requestEntry.reqModel.uniqId;
            // Keys without a stateMap entry are left unchanged here and in the loops below.
            Integer state = repository.stateMap.get(key);
            //这里直接盲改成状态2，后面多处状态更新时需要考虑这个情况
            if (state != null) {
                state = 2;
                repository.stateMap.put(key, state);
            }
        }

        // On a null or empty response every sent key stays at 2, and nothing is merged or
        // notified.
        if (CollectionUtils.isEmpty(cardDynamicDataList)) {
            if (repository.debug) {
                Log.e("DynamicDataSource", "innerGetDataRequest onDataReceived: isEmpty");
            }
            return;
        }
        if (repository.debug) {
            Log.e("DynamicDataSource", "innerGetDataRequest onDataReceived: size = " + cardDynamicDataList.size());
        }

        final List<CardDynamicData> validList = new ArrayList<>();
        for (int i = 0; i < requestEntries.size(); i++) {
            final DynamicDataSourceRepository.RequestEntry requestEntry = requestEntries.get(i);
            final String key = requestEntry.reqModel.uniqId;
            CardDynamicData matchedObj = null;
            // The first record with the key wins; returned records whose key was never requested
            // are dropped.
            for (int i1 = 0; i1 < cardDynamicDataList.size(); i1++) {
                final CardDynamicData cardDynamicData = cardDynamicDataList.get(i1);
                if (key.equals(cardDynamicData.uniqueKey)) {
                    matchedObj = cardDynamicData;
                    break;
                }
            }
            if (matchedObj != null) {
                // Overwrites whatever the server sent with the card version and send time held by
                // the entry.
                matchedObj.version = requestEntry.version;
                matchedObj.lastUpdateTime = requestEntry.lastUpdateTime;
                validList.add(matchedObj);
                if (repository.debug) {
                    Log.e("DynamicDataSource", "innerGetDataRequest onDataReceived: object = " + matchedObj);
                }
            }
        }
        if (repository.debug) {
            Log.e("DynamicDataSource", "innerGetDataRequest onDataReceived: validList size = " + validList.size());
        }
        //设置成功状态
        for (int i = 0; i < validList.size(); i++) {
            final CardDynamicData cardDynamicDataObject = validList.get(i);
            final String key = cardDynamicDataObject.uniqueKey;
            Integer state = repository.stateMap.get(key);
            //这里直接盲改成状态3，后面多处状态更新时需要考虑这个情况
            if (state != null) {
                // For example, if keys a and b were sent and only a came back, a ends at 3 and b
                // at 2.
                state = 3;
                repository.stateMap.put(key, state);
            }
        }

        // The merge task is started only when at least one record matched.
        if (validList.size() != 0) {
            final GetMergeTask runnable = new GetMergeTask(this, validList);
            DisplayUtils.createThread("DynamicDataSource").start(runnable);
        }
    }

    @Override
    public void onException(String s, String s1) {
        // Only the states change on failure and no retry is scheduled here; the next local miss
        // for a key in state 2 queues one.
        DynamicDataLogger.error("DynamicDataSource", "innerGetDataRequest exception s = " + s + ",s1 = " + s1);
        for (int i = 0; i < requestEntries.size(); i++) {
            final DynamicDataSourceRepository.RequestEntry requestEntry = requestEntries.get(i);
            final String key = requestEntry.reqModel.uniqId;
            Integer state = repository.stateMap.get(key);
            //这里直接盲改成状态2，后面多处状态更新时需要考虑这个情况
            if (state != null) {
                state = 2;
                repository.stateMap.put(key, state);
            }
        }
    }

    @Override
    public void onProgress(Object o, int i) {

    }
}
