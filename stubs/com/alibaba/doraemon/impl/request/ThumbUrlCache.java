// Stand-in for the Doraemon library's thumbnail cache: the thumbnail file of each media id.
package com.alibaba.doraemon.impl.request;

import java.util.concurrent.ConcurrentHashMap;

public final class ThumbUrlCache {
    private static final ThumbUrlCache INSTANCE = new ThumbUrlCache();
    private final ConcurrentHashMap<Long, String> urls = new ConcurrentHashMap<>();

    public static ThumbUrlCache getInstance() {
        return INSTANCE;
    }

    public void put(long mediaId, String thumbnailPath) {
        urls.put(mediaId, thumbnailPath);
    }
}
