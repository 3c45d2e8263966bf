// Plain stand-in for the native library gaea (system-info bridge) under Robolectric.
package com.dingtalk.gaea.bridge;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Registered in src/test/resources/robolectric.properties for SystemInfoManager's CppProxy: one shared manager
 * that keeps the provider it is given.
 */
public final class GaeaBridgeLibrary {
    private GaeaBridgeLibrary() {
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
}
