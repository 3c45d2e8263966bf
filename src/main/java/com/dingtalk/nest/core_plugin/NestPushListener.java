/*
 * Receives push payloads as raw bytes together with an acknowledgement status. Business code
 * subclasses the abstract class to handle onPush. The nested proxy instead wraps a native
 * listener, hands each call across with its stored pointer, and releases the native object once,
 * on destroy or on finalization.
 */
package com.dingtalk.nest.core_plugin;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * push监听，业务方继承此类并实现onPush以接收push数据
 */
public abstract class NestPushListener {

    /**
     * <br> 该push监听回调，返回push内的二进制payload
     *
     * @param payload     push中的二进制数据
     * @param actionOnPush push在业务这边的抛送状态
     */

    public abstract void onPush(byte[] payload, NestPushAckStatus actionOnPush);


    /**
     * Lets a listener that lives in native code be used wherever a NestPushListener is expected.
     */
    static final class CppProxy extends NestPushListener
    {

        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0L) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public final void djinniPrivateDestroy()
        {
            // The first release sets the flag; any later destroy or finalize skips nativeDestroy.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected final void finalize() throws Throwable
        {
            djinniPrivateDestroy();
            super.finalize();
        }
        /**
         * Passes the payload array and the status to native code with this proxy's pointer; the
         * Java side makes no copy.
         */
        public final void onPush(byte[] payload, NestPushAckStatus actionOnPush)
        {
            onPushNative(this.nativeRef, payload, actionOnPush);
        }
        private native void onPushNative(long _nativeRef, byte[] payload, NestPushAckStatus actionOnPush);

        private native void nativeDestroy(long nativeRef);
    }
}
