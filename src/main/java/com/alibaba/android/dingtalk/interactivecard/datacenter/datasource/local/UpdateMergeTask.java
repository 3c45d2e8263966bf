/*
 * Writes the filtered update response through the data source's update method and logs an error
 * when the returned count differs from the list size. It then posts UpdateNotifyTask to the
 * main-looper handler.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local;

import android.util.Log;

import java.util.List;

import unnamed.CardDynamicData;
import unnamed.DynamicDataLogger;

final class UpdateMergeTask implements Runnable {
    final UpdateResponseListener listener;
    final List<CardDynamicData> mergedList;

    UpdateMergeTask(UpdateResponseListener listener, List<CardDynamicData> mergedList) {
        this.listener = listener;
        this.mergedList = mergedList;
    }

    @Override
    public void run() {
        final long update = listener.repository.dataSource.update(mergedList);
        if (listener.repository.debug) {
            Log.e("DynamicDataSource", "innerUpdateDataRequest run: update count = " + update);
        }
        // An empty list gives 0 against 0, so nothing is logged and the notify pass fires no
        // callbacks.
        if (update != mergedList.size()) {
            DynamicDataLogger.error("DynamicDataSource", "innerUpdateDataRequest update count = " + update + ",size = " + mergedList.size());
        }
        listener.repository.handler.post(new UpdateNotifyTask(this));
    }
}
