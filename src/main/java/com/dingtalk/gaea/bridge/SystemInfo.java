package com.dingtalk.gaea.bridge;

/**
 * Implemented in Java and handed to SystemInfoManager.setSystemInfoProvider.
 */
public interface SystemInfo {
    /**
     * @return the Android SDK version number.
     */
    int getAndroidSdkInt();
}
