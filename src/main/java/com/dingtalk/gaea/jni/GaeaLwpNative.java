/*
 * Java entry point to a native object reached through a CppProxy that getGaeaLwpNative returns.
 * Every public method forwards its argument, together with the proxy's nativeRef, to a matching
 * native method. Callers hand over a GaeaConfig and a GaeaLwpCallback through init, install token,
 * log, trace and config delegates, send GaeaRequest objects and call destroy.
 */
package com.dingtalk.gaea.jni;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GaeaLwpNative {
    public abstract void init(GaeaConfig config, GaeaLwpCallback callback);

    public abstract void setTokenService(GaeaTokenDelegate tokenDelegate);

    public abstract void setLogService(GaeaLogInterface logDelegate);

    public abstract void setTraceService(GaeaTraceInterface traceDelegate);

    public abstract void setConfigService(GaeaConfigInterface configDelegate);

    public abstract void send(GaeaRequest request);

    public abstract void destroy();

    public static GaeaLwpNative getGaeaLwpNative() {
        return CppProxy.getGaeaLwpNative();
    }

    static final class CppProxy extends GaeaLwpNative {
        private final long nativeRef;
        /**
         * Set by djinniPrivateDestroy, so nativeDestroy runs at most once, whether reached
         * explicitly or from finalize.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private and not called from Java here, so proxies come from native code; zero is
         * rejected with RuntimeException.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void djinniPrivateDestroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws java.lang.Throwable {
            djinniPrivateDestroy();
            super.finalize();
        }

        @Override
        public void init(GaeaConfig config, GaeaLwpCallback callback) {
            initNative(this.nativeRef, config, callback);
        }

        private native void initNative(long nativeRef, GaeaConfig config, GaeaLwpCallback callback);

        @Override
        public void setTokenService(GaeaTokenDelegate tokenDelegate) {
            setTokenServiceNative(this.nativeRef, tokenDelegate);
        }

        private native void setTokenServiceNative(long nativeRef, GaeaTokenDelegate tokenDelegate);

        @Override
        public void setLogService(GaeaLogInterface logDelegate) {
            setLogServiceNative(this.nativeRef, logDelegate);
        }

        private native void setLogServiceNative(long nativeRef, GaeaLogInterface logDelegate);

        @Override
        public void setTraceService(GaeaTraceInterface traceDelegate) {
            setTraceServiceNative(this.nativeRef, traceDelegate);
        }

        private native void setTraceServiceNative(long nativeRef, GaeaTraceInterface traceDelegate);

        @Override
        public void setConfigService(GaeaConfigInterface configDelegate) {
            setConfigServiceNative(this.nativeRef, configDelegate);
        }

        private native void setConfigServiceNative(long nativeRef, GaeaConfigInterface configDelegate);

        @Override
        public void send(GaeaRequest request) {
            sendNative(this.nativeRef, request);
        }

        private native void sendNative(long nativeRef, GaeaRequest request);

        /**
         * Calls destroyNative and leaves the destroyed flag alone. nativeDestroy is still reached
         * only through djinniPrivateDestroy or finalize.
         */
        @Override
        public void destroy() {
            destroyNative(this.nativeRef);
        }

        private native void destroyNative(long nativeRef);

        /**
         * Native static factory; whether it returns a new or a shared object is decided natively.
         */
        public static native GaeaLwpNative getGaeaLwpNative();
    }
}
