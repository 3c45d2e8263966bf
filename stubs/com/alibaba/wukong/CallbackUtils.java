// Stand-in for the IM engine's callback helpers: results reach a callback (when there is one) on the main thread.
package com.alibaba.wukong;

import android.os.Handler;
import android.os.Looper;

public final class CallbackUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private CallbackUtils() {
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static <T> void onSuccess(final Callback<T> callback, final T result) {
        if (callback != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(result);
                }
            });
        }
    }

    public static void onException(final Callback<?> callback, final String code, final String reason) {
        if (callback != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onException(code, reason);
                }
            });
        }
    }
}
