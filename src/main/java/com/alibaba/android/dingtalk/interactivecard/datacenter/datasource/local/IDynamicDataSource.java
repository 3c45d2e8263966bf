/*
 * Storage contract for card dynamic data: lookups by unique key from the store or from memory,
 * merges, updates and delete-all, whose long results the tasks treat as record counts.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local;

import java.util.Collection;

import unnamed.CardDynamicData;

public interface IDynamicDataSource {
    //根据id查询dinamicData
    CardDynamicData queryByUniqueKey(String uniqueKey);
    //查询数据
    CardDynamicData queryMemoryByUniqueKey(String uniqueKey);

    long mergeCardDynamicData(CardDynamicData cardDynamicDataObject);

    long bulkMergeCardDynamicData(Collection<CardDynamicData> cardDynamicDataObjects);

    long update(Collection<CardDynamicData> cardDynamicDataObjects);
    //删除所有 cardDynamicData
    long deleteAll(boolean force);
}
