/*
 * Lets a stream consumer report back whether it processed pulled data, by calling success or
 * failed with a reason. Java code may implement it, or may receive the nested proxy. The proxy
 * forwards each call to a native object through its pointer and frees that object once.
 */
package com.dingtalk.nest.core_plugin;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 流数据拉取ack返回
 */
public abstract class NestSyncStreamAck {

    /**
     * <br> 用于告知拉取成功
     *
     */
    public abstract void success();

    /**
     * <br> 用于告知拉取失败
     *
     */
    public abstract void failed(String reason);


    static final class CppProxy extends NestSyncStreamAck
    {

        /**
         * Makes the native release happen once across explicit destroy and finalize.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef)
        {
            // Without a nonzero pointer neither ack call would have a target, so construction
            // fails.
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
         * Sends only the pointer; the native object it names is the one told of success.
         */
        public final void success()
        {
            successNative(this.nativeRef);
        }
        private native void successNative(long _nativeRef);

        /**
         * The reason string goes to native code unchanged.
         */
        public final void failed(String reason)
        {
            failedNative(this.nativeRef, reason);
        }
        private native void failedNative(long _nativeRef, String reason);

        private native void nativeDestroy(long nativeRef);
    }
}
