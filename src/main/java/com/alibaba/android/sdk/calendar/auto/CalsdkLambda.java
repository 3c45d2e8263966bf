/*
 * Wraps a task with one run method, implemented by CppProxy as a forward to native code. The proxy
 * holds a native handle that djinniPrivateDestroy or finalize releases exactly once, through a
 * shared atomic flag.
 */
package com.alibaba.android.sdk.calendar.auto;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CalsdkLambda {

    public abstract void run();
    /**
     * Binds this Java object to one native object through nativeRef, which every native call
     * passes back.
     */
    static final class CppProxy extends CalsdkLambda
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected at once, so any proxy that exists holds a nonzero
            // reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public final void djinniPrivateDestroy()
        {
            // getAndSet flips the flag and returns its old value in one step, so nativeDestroy
            // runs once even when an explicit call and finalize both arrive, or two threads race.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        protected final void finalize() throws java.lang.Throwable
        {
            // Releases the native object if no explicit call did so before the proxy became
            // unreachable.
            djinniPrivateDestroy();
            super.finalize();
        }

        @Override
        public final void run()
        {
            runNative(this.nativeRef);
        }
        private native void runNative(long _nativeRef);

        private native void nativeDestroy(long _nativeRef);
    }
}
