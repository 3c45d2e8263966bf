package com.alipay.android.phone.businesscommon.advertisement.base.callback;

/**
 * Receives what an asynchronous render produced.
 */
public interface RenderCallback<T> {

    void onResult(T result);
}
