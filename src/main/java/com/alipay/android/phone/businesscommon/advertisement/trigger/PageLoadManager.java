/*
 * Keeps weak references to pages keyed by an int, in a concurrent map, so threads can add and
 * remove entries without locking.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import com.alibaba.ariver.app.api.Page;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The pages loaded under each extension (by its hash code), held weakly.
 */
final class PageLoadManager {

    private static final PageLoadManager INSTANCE = new PageLoadManager();

    private final Map<Integer, WeakReference<Page>> pages = new ConcurrentHashMap<>();

    static PageLoadManager instance() {
        return INSTANCE;
    }

    void add(int key, Page page) {
        // A key already present is replaced; the weak reference lets the page be collected while
        // its entry stays.
        pages.put(key, new WeakReference<>(page));
    }

    void remove(int key) {
        pages.remove(key);
    }
}
