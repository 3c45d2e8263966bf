/*
 * Java face of a native object that holds the NetworkInterfaceMonitor provider. sharedManager
 * returns a CppProxy obtained natively. Its setter and getter each pass the proxy's nativeRef,
 * plus the argument, to a matching native method. The proxy releases its native side through
 * djinniPrivateDestroy, called explicitly or from finalize when the proxy is garbage-collected.
 */
package com.dingtalk.gaea.android.bridge;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NetworkInterfaceMonitorManager {
    public abstract void setNetworkInterfaceMonitorProvider(NetworkInterfaceMonitor networkmonitor);

    public abstract NetworkInterfaceMonitor getNetworkInterfaceMonitorProvider();

    public static NetworkInterfaceMonitorManager sharedManager() {
        return CppProxy.sharedManager();
    }

    static final class CppProxy extends NetworkInterfaceMonitorManager
    {
        private final long nativeRef;
        /**
         * getAndSet(true) in djinniPrivateDestroy flips this exactly once. So nativeDestroy runs
         * at most one time, even when an explicit call and finalize both happen or two threads
         * race.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero reference is rejected, so no proxy ever wraps a null native pointer.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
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
        public void setNetworkInterfaceMonitorProvider(NetworkInterfaceMonitor networkmonitor)
        {
            setNetworkInterfaceMonitorProviderNative(this.nativeRef, networkmonitor);
		}
        private native void setNetworkInterfaceMonitorProviderNative(long nativeRef, NetworkInterfaceMonitor networkmonitor);

        @Override
        public NetworkInterfaceMonitor getNetworkInterfaceMonitorProvider()
        {
            return getNetworkInterfaceMonitorProviderNative(this.nativeRef);
        }
        private native NetworkInterfaceMonitor getNetworkInterfaceMonitorProviderNative(long nativeRef);

        public static native NetworkInterfaceMonitorManager sharedManager();
    }
}
