/*
 * Abstract notification sink whose CppProxy subclass forwards each GaeaNotifyModel to native code
 * along with the proxy's nativeRef.
 */
package com.dingtalk.gaea.jni;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GaeaNotifyCallback {

    public abstract void onNotifyCallback(GaeaNotifyModel model);

    /**
     * Has no Java factory and a private constructor, so instances reach Java from native code; a
     * zero reference throws.
     */
    static final class CppProxy extends GaeaNotifyCallback
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void djinniPrivateDestroy()
        {
            // getAndSet makes nativeDestroy run once, even if finalize follows an explicit call.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            djinniPrivateDestroy();
            super.finalize();
        }

        @Override
        public void onNotifyCallback(GaeaNotifyModel model)
        {
            onNotifyCallbackNative(this.nativeRef, model);
        }
        private native void onNotifyCallbackNative(long nativeRef, GaeaNotifyModel model);
    }
}
