/*
 * Caches card dynamic data by unique key in a ConcurrentHashMap in front of DynamicDataStore. A
 * read fills the cache from the store on a miss. A merge writes the cache first and then the
 * store, so the cache keeps the value even when the store write fails. update and the bulk merge
 * both go through mergeCardDynamicData, and their counts add one per successful store write.
 */
package unnamed;

import com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local.IDynamicDataSource;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Card dynamic data in memory in front of its store: a query reads memory, then the store; a merge
 * writes both; an update rewrites only keys already held.
 */
public final class DynamicDataSourceImpl implements IDynamicDataSource {

    private final DynamicDataStore store;
    private final Map<String, CardDynamicData> memory = new ConcurrentHashMap<>();

    public DynamicDataSourceImpl(DynamicDataStore store) {
        this.store = store;
    }

    @Override
    public CardDynamicData queryByUniqueKey(String uniqueKey) {
        CardDynamicData data = memory.get(uniqueKey);
        if (data == null) {
            // A store miss is not cached, so a later query for the same key reads the store again.
            data = store.query(uniqueKey);
            if (data != null) {
                memory.put(uniqueKey, data);
            }
        }
        return data;
    }

    @Override
    public CardDynamicData queryMemoryByUniqueKey(String uniqueKey) {
        return memory.get(uniqueKey);
    }

    @Override
    public long mergeCardDynamicData(CardDynamicData data) {
        memory.put(data.uniqueKey, data);
        return store.save(data) ? 1 : 0;
    }

    @Override
    public long bulkMergeCardDynamicData(Collection<CardDynamicData> dataList) {
        long count = 0;
        for (CardDynamicData data : dataList) {
            count += mergeCardDynamicData(data);
        }
        return count;
    }

    @Override
    public long update(Collection<CardDynamicData> dataList) {
        long count = 0;
        for (CardDynamicData data : dataList) {
            // Keys unknown to both memory and store are skipped and count nothing, e.g. two items
            // of which only one key is known give at most 1.
            if (memory.containsKey(data.uniqueKey) || store.contains(data.uniqueKey)) {
                count += mergeCardDynamicData(data);
            }
        }
        return count;
    }

    @Override
    public long deleteAll(boolean force) {
        // The returned count comes from the store alone, so keys held only in memory are not
        // counted.
        memory.clear();
        return store.deleteAll();
    }
}
