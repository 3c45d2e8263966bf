package com.alibaba.android.dingtalk.live;

/**
 * The configs a live page caches while it runs; reset when the page's live ends.
 */
public final class LiveConfigs {

    /** Nothing is cached on this side of the live module yet, so a reset has nothing to clear. */
    public static void reset() {
    }
}
