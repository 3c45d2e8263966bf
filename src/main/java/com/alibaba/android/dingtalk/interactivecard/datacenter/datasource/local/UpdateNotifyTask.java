/*
 * Runs on the main looper after an update write and fires one change callback per written record.
 * The context comes from the first sent update entry with the same key.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local;

import java.util.Map;

import unnamed.CardDynamicData;

final class UpdateNotifyTask implements Runnable {
    final UpdateMergeTask task;

    UpdateNotifyTask(UpdateMergeTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        for (int i = 0; i < task.mergedList.size(); i++) {
            final CardDynamicData cardDynamicData = task.mergedList.get(i);
            // Stays null when no sent entry matches the record's key, and the listener then
            // receives a null context.
            Map<String, String> context = null;
            for (int i1 = 0; i1 < task.listener.requestEntries.size(); i1++) {
                final DynamicDataSourceRepository.RequestEntry requestEntry = task.listener.requestEntries.get(i1);
                if (cardDynamicData.uniqueKey.equals(requestEntry.reqModel.uniqId)) {
                    context = requestEntry.reqModel.context;
                    break;
                }
            }
            task.listener.repository.listener.onDynamicDataChange(cardDynamicData.uniqueKey,
                    context, cardDynamicData.cardInstanceId);
        }

    }
}
