/*
 * Native-backed holder of the SystemInfo provider. Java code calls sharedManager to get a
 * CppProxy, then setSystemInfoProvider or getSystemInfoProvider. Each of these forwards to a
 * native method together with the proxy's nativeRef.
 */
package com.dingtalk.gaea.android.bridge;

import com.dingtalk.gaea.bridge.SystemInfo;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SystemInfoManager {
    public abstract void setSystemInfoProvider(SystemInfo sysinfo);

    public abstract SystemInfo getSystemInfoProvider();

    public static SystemInfoManager sharedManager() {
        return CppProxy.sharedManager();
    }

    static final class CppProxy extends SystemInfoManager
    {
        private final long nativeRef;
        /**
         * Guards nativeDestroy: getAndSet returns the old value, so only the first caller of
         * djinniPrivateDestroy releases the native object, whether that call is explicit or comes
         * from finalize.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void djinniPrivateDestroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Runs when the proxy is garbage-collected, so nativeDestroy is reached even if nobody
         * calls djinniPrivateDestroy. The flag keeps it from running twice.
         */
        protected void finalize() throws java.lang.Throwable
        {
            djinniPrivateDestroy();
            super.finalize();
        }

        @Override
        public void setSystemInfoProvider(SystemInfo sysinfo)
        {
            setSystemInfoProviderNative(this.nativeRef, sysinfo);
        }
        private native void setSystemInfoProviderNative(long nativeRef, SystemInfo sysinfo);

        @Override
        public SystemInfo getSystemInfoProvider()
        {
            return getSystemInfoProviderNative(this.nativeRef);
        }
        private native SystemInfo getSystemInfoProviderNative(long nativeRef);

        public static native SystemInfoManager sharedManager();
    }
}
