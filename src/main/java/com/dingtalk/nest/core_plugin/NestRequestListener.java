/*
 * Reports the outcome of a request: onSuccess with a NestResponse, or onFailure with a
 * NestErrorResult. Callers implement the abstract methods in Java. The nested proxy lets a native
 * listener be used where this type is expected, forwarding each call with its stored pointer and
 * freeing the native object once.
 */
package com.dingtalk.nest.core_plugin;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 请求的回调，成功会携带response，失败会携带错误信息
 */
public abstract class NestRequestListener {

    /**
     * <br> 成功的回调，response里面会携带返回的头部和数据
     *
     * @param response    成功返回的response
     */
    public abstract void onSuccess(NestResponse response);

    /**
     * <br> 失败的回调，error中会携带相关的错误信息
     *
     * @param error    错误信息
     */
    public abstract void onFailure(NestErrorResult error);


    static final class CppProxy extends NestRequestListener
    {

        /**
         * Set by the first release; later destroy or finalize calls see true and skip
         * nativeDestroy.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef)
        {
            // Rejects a zero pointer, since every forwarded call needs a real native object.
            if (nativeRef == 0L) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public final void djinniPrivateDestroy()
        {
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected final void finalize() throws Throwable
        {
            djinniPrivateDestroy();
            super.finalize();
        }
        /**
         * The response object goes to native code with the pointer; this proxy does not read it.
         */
        public final void onSuccess(NestResponse response)
        {
            onSuccessNative(this.nativeRef, response);
        }
        private native void onSuccessNative(long _nativeRef, NestResponse response);

        /**
         * The error object passes through as is; building it is up to the caller.
         */
        public final void onFailure(NestErrorResult error)
        {
            onFailureNative(this.nativeRef, error);
        }
        private native void onFailureNative(long _nativeRef, NestErrorResult error);

        private native void nativeDestroy(long nativeRef);
    }
}
