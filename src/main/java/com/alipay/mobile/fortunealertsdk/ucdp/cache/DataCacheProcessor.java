/*
 * Keeps one ResponseStorage per user in two places: a memory map, and CacheStore under the user id
 * with a "_FortuneHomeUcdp_" key plus suffix. Both methods refresh UserSession and read the
 * current user id first, and return failure for an empty id. Reads try the map first, then fall
 * back to the store and keep what it returned.
 */
package com.alipay.mobile.fortunealertsdk.ucdp.cache;

import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.alipay.mobile.fortunealertsdk.containermix.util.ContainerLog;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.ResponseStorage;
import com.alipay.mobile.fortunealertsdk.ucdp.util.CacheStore;

import java.util.HashMap;
import java.util.Map;

/**
 * 按userId缓存结果集
 */
public final class DataCacheProcessor {

    /**
     * 缓存结果集
     */
    private Map<String, ResponseStorage> resultCache = new HashMap<>();

    /**
     * Appended to the persisted key. The memory map is keyed by user id only, so changing the
     * suffix does not affect entries already in memory.
     */
    private String cacheSuffix = "";

    public final void setCacheSuffix(String cacheSuffix) {
        this.cacheSuffix = cacheSuffix;
    }

    /**
     * 缓存结果集
     */
    public final boolean cacheResponse(ResponseStorage result) {
        if (result == null) {
            return false;
        }
        // 刷新用户信息
        UserSession.refresh();
        String currentUserId = UserSession.getUserId();
        if (TextUtils.isEmpty(currentUserId)) {
            ContainerLog.log("DataCacheProcessor", "cacheFortune userId is null");
            return false;
        }
        try {
            // 持久化缓存一份
            CacheStore.getInstance().save(currentUserId, "_FortuneHomeUcdp_" + cacheSuffix, result);
            ContainerLog.log("DataCacheProcessor", "设置缓存，ucdpResult=" + result);
            // 设置到缓存中
            resultCache.put(currentUserId, result);
            return true;
        } catch (Exception e) {
            ContainerLog.log("DataCacheProcessor", e);
            return false;
        }
    }

    /**
     * 获取缓存结果集
     */
    public final ResponseStorage getResponse() {
        // 刷新用户信息
        UserSession.refresh();
        String currentUserId = UserSession.getUserId();
        if (TextUtils.isEmpty(currentUserId)) {
            ContainerLog.log("DataCacheProcessor", "getFortune userId is null");
            return null;
        }
        // 如果存在有用户的缓存，则直接使用，否则从持久化存储加载
        if (resultCache.containsKey(currentUserId)) {
            return resultCache.get(currentUserId);
        }
        ResponseStorage result = null;
        try {
            // 从持久化中解析
            result = CacheStore.getInstance().load(currentUserId, "_FortuneHomeUcdp_" + cacheSuffix,
                    new TypeReference<ResponseStorage>() {});
            // 设置到缓存中
            resultCache.put(currentUserId, result);
            ContainerLog.log("DataCacheProcessor", "获取ucdp缓存，userId = " + currentUserId + ", ucdpResult=" + result);
        } catch (Exception e) {
            ContainerLog.log("DataCacheProcessor", e);
        }
        return result;
    }


}
