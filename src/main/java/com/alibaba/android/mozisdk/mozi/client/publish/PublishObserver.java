package com.alibaba.android.mozisdk.mozi.client.publish;

/**
 * Hears of a publication starting and stopping.
 */
public interface PublishObserver {
    void onPublished(String tag);

    void onUnpublished(String tag);
}
