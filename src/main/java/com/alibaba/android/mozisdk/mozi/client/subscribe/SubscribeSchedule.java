/*
 * Holder for ThreadSchedule, which posts a Runnable to run after a delay in milliseconds.
 */
package com.alibaba.android.mozisdk.mozi.client.subscribe;

public final class SubscribeSchedule {

    public interface ThreadSchedule {

        void postDelay(Runnable runnable, long delayMillis);
    }

}
