/*
 * One instance holds a concurrent map from position code to model. A lookup fills the map lazily
 * from CacheWriter.read on a miss, and save overwrites entries by code, so a later save of the
 * same code replaces the earlier model.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.basic.cache;

import com.alipay.android.phone.businesscommon.ucdp.data.model.PositionModel;
import com.alipay.android.phone.businesscommon.ucdp.data.process.cache.CacheWriter;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The positions last delivered, by code. A code not held since the start is read from the query
 * cache that CacheWriter keeps on disk.
 */
public final class PositionCache {

    private static final PositionCache INSTANCE = new PositionCache();

    private final Map<String, PositionModel> positions = new ConcurrentHashMap<>();

    public static PositionCache getInstance() {
        return INSTANCE;
    }

    /**
     * A null code returns null before the map is touched, since ConcurrentHashMap rejects null
     * keys. A miss on disk is not remembered, so the next get for that code reads disk again.
     */
    public final PositionModel get(String positionCode) {
        if (positionCode == null) {
            return null;
        }
        PositionModel model = positions.get(positionCode);
        if (model == null) {
            model = CacheWriter.read(positionCode);
            if (model != null) {
                positions.put(positionCode, model);
            }
        }
        return model;
    }

    public final void save(List<PositionModel> models) {
        if (models == null) {
            return;
        }
        for (PositionModel model : models) {
            if (model != null && model.positionCode != null) {
                positions.put(model.positionCode, model);
            }
        }
    }

    /**
     * The map itself is returned, so callers see later saves and their writes change the cache.
     */
    public final Map<String, PositionModel> getPositionMap() {
        return positions;
    }
}
