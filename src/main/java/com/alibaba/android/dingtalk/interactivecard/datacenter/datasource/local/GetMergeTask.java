/*
 * Persists the validated get response with one bulk merge and logs an error when the returned
 * count differs from the list size. It then posts GetNotifyTask to the main-looper handler so the
 * change callbacks run there.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local;

import android.util.Log;

import java.util.List;

import unnamed.CardDynamicData;
import unnamed.DynamicDataLogger;

final class GetMergeTask implements Runnable {

    final GetResponseListener listener;
    final List<CardDynamicData> mergedList;

    GetMergeTask(GetResponseListener listener, List<CardDynamicData> mergedList) {
        this.listener = listener;
        this.mergedList = mergedList;
    }

    @Override
    public void run() {
        final long count = listener.repository.dataSource.bulkMergeCardDynamicData(mergedList);
        if (listener.repository.debug) {
            Log.e("DynamicDataSource", "innerGetDataRequest run: db count = " + count);
        }
        if (count != mergedList.size()) {
            DynamicDataLogger.error("DynamicDataSource", "innerGetDataRequest merge count = " + count + ",size = " + mergedList.size());
        }
        // This is posted only after the merge returns, so the callbacks always follow the write.
        listener.repository.handler.post(new GetNotifyTask(this));
    }
}
