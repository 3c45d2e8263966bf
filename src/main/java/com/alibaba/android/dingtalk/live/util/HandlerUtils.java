package com.alibaba.android.dingtalk.live.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * The live module's worker: one background thread with a Handler, for statistics and state writes off the UI thread.
 */
public final class HandlerUtils {

    private static Handler handler;

    private static synchronized Handler getHandler() {
        // A worker whose thread has quit takes no more posts: start a new one.
        if (handler == null || !handler.getLooper().getThread().isAlive()) {
            HandlerThread thread = new HandlerThread("live-worker");
            thread.start();
            Looper looper = thread.getLooper();
            handler = new Handler(looper);
        }
        return handler;
    }

    public static void post(Runnable task) {
        getHandler().post(task);
    }

    public static void a(Runnable task) {
        getHandler().post(task);
    }

    public static void a(Runnable task, long delayMillis) {
        getHandler().postDelayed(task, delayMillis);
    }

    public static void b(Runnable task) {
        getHandler().post(task);
    }

    public static void c(Runnable task) {
        getHandler().removeCallbacks(task);
    }

    public static void removeAllCallbacks() {
        getHandler().removeCallbacksAndMessages(null);
    }
}
