/*
 * Defines the two outcomes a jsapi call reports back: success with a NestJsapiResult, or failure
 * with a code and message. Java callers implement the abstract class directly. The nested proxy
 * instead is built around a native pointer and sends each call into native code along with that
 * pointer.
 */
package com.dingtalk.nest.core_plugin;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * jsapi调用的回调结果
 */
public abstract class NestJsapiCallback {

    /**
     * <br> 成功时会返回该回调
     *
     * @param result    请求后返回的结果
     */
    public abstract void onSuccess(NestJsapiResult result);

    /**
     * <br> 失败时会返回该回调
     *
     * @param errorCode 错误码
     * @param errorMsg  错误说明
     */
    public abstract void onFailure(int errorCode, String errorMsg);


    /**
     * Java face of a native callback: it holds the native pointer and passes every call through
     * unchanged.
     */
    static final class CppProxy extends NestJsapiCallback
    {

        /**
         * Guards the release so the native object is freed at most once, even if destroy and
         * finalize both run.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef)
        {
            // A zero pointer means there is no native object to call, so construction fails at
            // once.
            if (nativeRef == 0L) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public final void djinniPrivateDestroy()
        {
            // getAndSet returns the old value, so only the first caller sees false and frees the
            // native side; later calls do nothing.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected final void finalize() throws Throwable
        {
            // Frees the native object when the proxy is collected, unless djinniPrivateDestroy
            // already did.
            djinniPrivateDestroy();
            super.finalize();
        }
        public final void onSuccess(NestJsapiResult result)
        {
            onSuccessNative(this.nativeRef, result);
        }
        private native void onSuccessNative(long _nativeRef, NestJsapiResult result);

        public final void onFailure(int errorCode, String errorMsg)
        {
            onFailureNative(this.nativeRef, errorCode, errorMsg);
        }
        private native void onFailureNative(long _nativeRef, int errorCode, String errorMsg);

        private native void nativeDestroy(long nativeRef);
    }
}
