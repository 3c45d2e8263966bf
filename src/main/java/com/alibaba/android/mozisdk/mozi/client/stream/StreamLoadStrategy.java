package com.alibaba.android.mozisdk.mozi.client.stream;

/**
 * When a renderer's stream starts and stops loading: 1 means at once.
 */
public interface StreamLoadStrategy {
    int getStreamStartLoadPolicy();

    int getStreamStopLoadPolicy();
}
