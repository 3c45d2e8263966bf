/*
 * Looks up a card's dynamic data by unique key through the repository's data source, then finishes
 * the work on the repository's main-looper handler. A hit is reported straight to the change
 * listener. A miss consults the per-key state in stateMap; when the key needs fetching, it queues
 * a first-time get entry on pendingGetList and restarts the 500 ms debounce timer that sends the
 * batch.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local;

import android.util.Log;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;

import unnamed.CardDynamicData;

public final class DbQueryTask implements Runnable {
    final DynamicDataSourceRepository repository;
    final String uniqueKey;
    final InteractiveCardObject cardObj;
    final CardRequestObject requestObj;

    public DbQueryTask(DynamicDataSourceRepository repository, String key, InteractiveCardObject cardObj, CardRequestObject requestObj) {
        this.repository = repository;
        this.uniqueKey = key;
        this.cardObj = cardObj;
        this.requestObj = requestObj;
    }

    @Override
    public void run() {
        // Runs on whatever thread executes this task; only the follow-up below is moved onto the
        // handler's main looper.
        final CardDynamicData data = repository.dataSource.queryByUniqueKey(uniqueKey);
        if (repository.debug) {
            Log.e("DynamicDataSource", "asyncGetCardDynamicDataObjectFormDB run: cardDynamicDataObject = " + data);
        }

        repository.handler.post(new Runnable() {
            @Override
            public void run() {

                final DynamicDataSourceRepository repository = DbQueryTask.this.repository;

                final String key = DbQueryTask.this.uniqueKey;

                final CardDynamicData data1 = data;

                final InteractiveCardObject cardObject = cardObj;

                final CardRequestObject requestObject = requestObj;

                // 回调相关
                if (data1 != null) {
                    // On a local hit no remote request is queued; cardObj and requestObj must be
                    // non-null on this path.
                    repository.listener.onDynamicDataChange(key, requestObject.context, cardObject.cardInstanceId);

                } else {
                    Integer state = repository.stateMap.get(key);

                    if (repository.debug) {
                        Log.e("DynamicDataSource", "handlerDBResult: state = " + state);
                    }

                    // A key seen for the first time starts in state 0, so it is fetched below.
                    if (state == null) {
                        state = 0;
                        repository.stateMap.put(key, state);
                    }

                    //0：需要查询 远程和本地数据库
                    //1：正在远程查询
                    //2：远程查询错误 需要重新 远程和本地数据库 查询,
                    //3：远程查询成功 并保存本地数据库
                    if (state == 0 || state == 2) {
                        // Marking 1 before queuing means that another miss for the same key while
                        // the fetch is in flight queues nothing; states 1 and 3 skip the fetch
                        // entirely.
                        repository.stateMap.put(key, 1);

                        long cardId = cardObject.cardInstanceId;
                        long version = cardObject.version;
                        if (repository.debug) {
                            Log.e("DynamicDataSource", "getCardDynamicDataObjectFormRemote: key = " + key + ",cardId = " + cardId + ",version = " + version);
                        }
                        final DynamicDataSourceRepository.RequestEntry requestEntry = DynamicDataSourceRepository.buildRequestEntry(key, cardId, version, requestObject, true);

                        // Each add cancels and reposts the send, so misses at 0, 200 and 400 ms go
                        // out as one batch of three entries at about 900 ms.
                        repository.pendingGetList.add(requestEntry);
                        //删除之前的定时器
                        repository.handler.removeCallbacks(repository.innerGetDataRunnable);
                        //重新调度
                        repository.handler.postDelayed(repository.innerGetDataRunnable, 500);
                    }
                }
            }
        });

    }
}
