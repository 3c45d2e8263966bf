/*
 * Receives network availability changes as one boolean per call. CppProxy forwards each call,
 * together with its native handle, to native code, and releases that handle once through
 * djinniPrivateDestroy or finalize.
 */
package com.alibaba.android.sdk.calendar.auto;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 *
 * 断网监测，sdk主动通知上层
 */
public abstract class CalsdkNetworkMonitor {

    public abstract void notifyNetworkChange(boolean is_network_available);

    static final class CppProxy extends CalsdkNetworkMonitor
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle fails construction, so notifyNetworkChange never runs on a proxy built
            // with a zero reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public final void djinniPrivateDestroy()
        {
            // The atomic getAndSet lets exactly one caller, explicit or finalizer, reach
            // nativeDestroy.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        protected final void finalize() throws java.lang.Throwable
        {
            djinniPrivateDestroy();
            super.finalize();
        }

        @Override
        public final void notifyNetworkChange(boolean is_network_available)
        {
            // Passes the flag unchanged; true and false both go to the same native method.
            notifyNetworkChangeNative(this.nativeRef, is_network_available);
        }
        private native void notifyNetworkChangeNative(long _nativeRef, boolean is_network_available);

        private native void nativeDestroy(long _nativeRef);
    }
}
