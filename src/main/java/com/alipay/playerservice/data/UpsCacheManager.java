/*
 * A process-wide static map from vid to SdkVideoInfo, in which get and put pass over null keys and
 * put also skips null values.
 */
package com.alipay.playerservice.data;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Play info already fetched, by vid.
 */
public final class UpsCacheManager {

    private static final Map<String, SdkVideoInfo> cache = new ConcurrentHashMap<>();

    public static SdkVideoInfo get(String vid) {
        return vid == null ? null : cache.get(vid);
    }

    public static void put(String vid, SdkVideoInfo info) {
        // ConcurrentHashMap rejects null keys and values, which is why both are checked here.
        if (vid != null && info != null) {
            cache.put(vid, info);
        }
    }
}
