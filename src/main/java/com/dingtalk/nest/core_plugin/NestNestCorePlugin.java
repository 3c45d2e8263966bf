/*
 * Registers the host app's service implementations and factories with the native core. Each public
 * static setter passes its argument straight to a matching static native method on the nested
 * CppProxy, and no state is kept in Java. The shown code enforces no order among the setters. The
 * proxy's instance half wraps one native pointer and releases it once, either on explicit destroy
 * or on finalization.
 */
package com.dingtalk.nest.core_plugin;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NestNestCorePlugin {
    /**
     * Pure delegation; whatever handling the creator gets happens on the native side.
     */
    public static void setNetServiceCreator(NestNetServiceCreator creator)
    {
        NestNestCorePlugin.CppProxy.setNetServiceCreator(creator);
    }

    public static void setJsapiServiceCreator(NestJsapiServiceCreator creator)
    {
        NestNestCorePlugin.CppProxy.setJsapiServiceCreator(creator);
    }

    public static void setUtServiceCreator(NestUtServiceCreator creator)
    {
        NestNestCorePlugin.CppProxy.setUtServiceCreator(creator);
    }

    public static void setSchemeService(NestSchemeService service)
    {
        NestNestCorePlugin.CppProxy.setSchemeService(service);
    }

    public static void setUserServiceCreator(NestUserServiceCreator creator)
    {
        NestNestCorePlugin.CppProxy.setUserServiceCreator(creator);
    }

    public static void setEnvironmentService(NestEnvironmentService service)
    {
        NestNestCorePlugin.CppProxy.setEnvironmentService(service);
    }

    public static void setSyncServiceCreator(NestSyncServiceCreator creator)
    {
        NestNestCorePlugin.CppProxy.setSyncServiceCreator(creator);
    }

    /**
     * The static natives carry the registration calls; the instance members manage one native
     * object's lifetime.
     */
    static final class CppProxy extends NestNestCorePlugin
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef)
        {
            // Refuses a zero pointer, because the instance exists only to own a live native
            // object.
            if (nativeRef == 0L) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public final void djinniPrivateDestroy()
        {
            // Only the first call flips destroyed from false to true and frees the native object.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected final void finalize() throws Throwable
        {
            // Runs the same once-only release if it was not done earlier, then the normal
            // finalization.
            djinniPrivateDestroy();
            super.finalize();
        }
        public static native void setNetServiceCreator(NestNetServiceCreator creator);
        public static native void setJsapiServiceCreator(NestJsapiServiceCreator creator);
        public static native void setUtServiceCreator(NestUtServiceCreator creator);
        public static native void setSchemeService(NestSchemeService service);
        public static native void setUserServiceCreator(NestUserServiceCreator creator);
        public static native void setEnvironmentService(NestEnvironmentService service);
        public static native void setSyncServiceCreator(NestSyncServiceCreator creator);
        private native void nativeDestroy(long nativeRef);
    }
}
