/*
 * Handles the batched update response. Returned records are matched to sent entries by key and
 * stamped with each entry's version and send time. A record is dropped when its in-memory copy was
 * updated later than the request was sent, and the rest go to UpdateMergeTask. Unlike the get
 * path, stateMap is never touched and a failure is only logged.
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

final class UpdateResponseListener implements ApiEventListener{
    final DynamicDataSourceRepository repository;
    final List<DynamicDataSourceRepository.RequestEntry> requestEntries;
    UpdateResponseListener(DynamicDataSourceRepository repository, List<DynamicDataSourceRepository.RequestEntry> requestEntries) {
        this.repository = repository;
        this.requestEntries = requestEntries;
    }

    @Override
    public void onDataReceived(Object o) {

        final List<CardDynamicData> cardDynamicDataList = (List<CardDynamicData>) o;

        // On a null or empty response nothing is written and no callback fires.
        if (CollectionUtils.isEmpty(cardDynamicDataList)) {
            if (repository.debug) {
                Log.e("DynamicDataSource", "innerUpdateDataRequest onDataReceived: null");
            }
            return;
        }
        if (repository.debug) {
            Log.e("DynamicDataSource", "innerUpdateDataRequest onDataReceived: size = " + cardDynamicDataList.size());
        }

        final List<CardDynamicData> validList = new ArrayList<>();
        // A key sent twice in one batch adds the same record twice, carrying the later entry's
        // version and time.
        for (int i = 0; i < requestEntries.size(); i++) {
            final DynamicDataSourceRepository.RequestEntry requestEntry = requestEntries.get(i);
            final String key = requestEntry.reqModel.uniqId;
            CardDynamicData matchedObj = null;
            for (int i1 = 0; i1 < cardDynamicDataList.size(); i1++) {
                final CardDynamicData cardDynamicData = cardDynamicDataList.get(i1);
                if (key.equals(cardDynamicData.uniqueKey)) {
                    matchedObj = cardDynamicData;
                    break;
                }
            }
            if (matchedObj != null) {
                matchedObj.version = requestEntry.version;
                matchedObj.lastUpdateTime = requestEntry.lastUpdateTime;
                validList.add(matchedObj);
                if (repository.debug) {
                    Log.e("DynamicDataSource", "innerUpdateDataRequest onDataReceived: object = " + matchedObj);
                }
            }
        }
        // 批量过滤
        if (repository.debug) {
            Log.e("DynamicDataSource", "innerUpdateDataRequest onDataReceived: validList size = " + validList.size());
        }
        List<CardDynamicData> delList = new ArrayList<>();
        for (int i = 0; i < validList.size(); i++) {
            final CardDynamicData cardDynamicDataObject = validList.get(i);

            CardDynamicData coreObjectInMemory = repository.dataSource.queryMemoryByUniqueKey(cardDynamicDataObject.uniqueKey);
            if (coreObjectInMemory != null) {
                // For example, if memory is stamped 5000 ms and the request was sent at 4800 ms,
                // the response is older than the local data and is dropped; equal times keep the
                // response.
                if (coreObjectInMemory.lastUpdateTime > cardDynamicDataObject.lastUpdateTime) {
                    delList.add(cardDynamicDataObject);
                    continue;
                }
            }
        }
        if (repository.debug) {
            Log.e("DynamicDataSource", "onDataReceived: delList size = " + delList.size());
        }
        // removeAll drops every occurrence of each filtered record. The merge task below starts
        // even when nothing is left, unlike the get path.
        validList.removeAll(delList);

        // 耗时异步
        DisplayUtils.createThread("DynamicDataSource").start(new UpdateMergeTask(this, validList));
    }

    @Override
    public void onException(String s, String s1) {
        // Nothing is re-queued here, so this listener never sends the failed entries again.
        DynamicDataLogger.error("DynamicDataSource", "innerUpdateDataRequest exception s = " + s + ",s1 = " + s1);
    }

    @Override
    public void onProgress(Object o, int i) {

    }
}
