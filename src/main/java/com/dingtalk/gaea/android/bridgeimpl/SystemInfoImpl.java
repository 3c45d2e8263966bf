package com.dingtalk.gaea.android.bridgeimpl;

import android.os.Build;

import com.dingtalk.gaea.bridge.SystemInfo;

/**
 * The system facts handed to native code through SystemInfoManager.setSystemInfoProvider.
 */
public final class SystemInfoImpl implements SystemInfo {
    @Override
    public int getAndroidSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
