// Plain stand-in for the native library gaea (Android bridges: system info, network-interface monitor) under Robolectric.
package com.dingtalk.gaea.android.bridge;

import com.dingtalk.gaea.bridge.SystemInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Registered in src/test/resources/robolectric.properties for the CppProxy classes of SystemInfoManager and
 * NetworkInterfaceMonitorManager: one shared manager each, keeping the provider it is given. The stand-in has
 * no network stack of its own, so it never starts or stops the monitor.
 */
public final class GaeaAndroidBridgeLibrary {
    private GaeaAndroidBridgeLibrary() {
    }

    @Implements(SystemInfoManager.CppProxy.class)
    public static class ShadowSystemInfoManager {
        private static SystemInfoManager shared;
        private SystemInfo provider;
        int released;

        @Implementation
        protected static SystemInfoManager sharedManager() {
            if (shared == null) {
                shared = Shadow.newInstance(SystemInfoManager.CppProxy.class, new Class<?>[]{long.class}, new Object[]{1L});
            }
            return shared;
        }

        @Implementation
        protected void setSystemInfoProviderNative(long nativeRef, SystemInfo sysinfo) {
            provider = sysinfo;
        }

        @Implementation
        protected SystemInfo getSystemInfoProviderNative(long nativeRef) {
            return provider;
        }

        @Implementation
        protected void nativeDestroy(long nativeRef) {
            released++;
        }
    }

    @Implements(NetworkInterfaceMonitorManager.CppProxy.class)
    public static class ShadowNetworkInterfaceMonitorManager {
        private static NetworkInterfaceMonitorManager shared;
        private NetworkInterfaceMonitor provider;
        int released;

        @Implementation
        protected static NetworkInterfaceMonitorManager sharedManager() {
            if (shared == null) {
                shared = Shadow.newInstance(NetworkInterfaceMonitorManager.CppProxy.class, new Class<?>[]{long.class}, new Object[]{1L});
            }
            return shared;
        }

        @Implementation
        protected void setNetworkInterfaceMonitorProviderNative(long nativeRef, NetworkInterfaceMonitor networkmonitor) {
            provider = networkmonitor;
        }

        @Implementation
        protected NetworkInterfaceMonitor getNetworkInterfaceMonitorProviderNative(long nativeRef) {
            return provider;
        }

        @Implementation
        protected void nativeDestroy(long nativeRef) {
            released++;
        }
    }
}
