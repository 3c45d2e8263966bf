package com.alibaba.android.dingtalk.circle.profession.data;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The posts each open pager has fetched, by the pager's key, so a post's full detail can be found
 * again; a pager's posts go when it is released.
 */
public final class CircleThdPostsDataProvider {

    private static final CircleThdPostsDataProvider INSTANCE = new CircleThdPostsDataProvider();

    private final Map<Integer, Map<Long, ContentObject>> posts = new HashMap<>();

    public static CircleThdPostsDataProvider getInstance() {
        return INSTANCE;
    }

    public synchronized void cache(int key, List<ContentObject> contents) {
        if (contents == null) {
            return;
        }
        Map<Long, ContentObject> byId = posts.get(key);
        if (byId == null) {
            byId = new HashMap<>();
            posts.put(key, byId);
        }
        for (ContentObject content : contents) {
            if (content != null) {
                byId.put(content.postId, content);
            }
        }
    }

    public synchronized ContentObject getPost(int key, long postId) {
        Map<Long, ContentObject> byId = posts.get(key);
        return byId == null ? null : byId.get(postId);
    }

    public synchronized void release(int key) {
        posts.remove(key);
    }
}
