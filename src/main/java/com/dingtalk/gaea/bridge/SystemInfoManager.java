package com.dingtalk.gaea.bridge;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The provider setter and getter delegate to native code. There is no Java-side copy of the
 * provider.
 */
public abstract class SystemInfoManager {

    public abstract void setSystemInfoProvider(SystemInfo sysinfo);

    public abstract SystemInfo getSystemInfoProvider();

    public static SystemInfoManager sharedManager() {
        return CppProxy.sharedManager();
    }

    static final class CppProxy extends SystemInfoManager
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Zero is refused because every call forwards this handle to native code.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        /**
         * Only the first caller, whether explicit or via finalize, reaches nativeDestroy.
         */
        public void djinniPrivateDestroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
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
