package com.alipay.android.phone.businesscommon.advertisement.base.callback;

import com.alipay.android.phone.businesscommon.advertisement.biz.transport.AdExcutorService;

/**
 * Receives what an asynchronous render produced.
 */
public interface RenderCallback<T> {

    void onResult(T result);

    /** Hands the result to onResult: at once where isDirect, else on the main thread. */
    default void deliver(final T result) {
        if (isDirect()) {
            onResult(result);
            return;
        }
        AdExcutorService.getInstance().excuteOnUIThread(new Runnable() {
            @Override
            public void run() {
                onResult(result);
            }
        });
    }

    default boolean isDirect() {
        return false;
    }
}
