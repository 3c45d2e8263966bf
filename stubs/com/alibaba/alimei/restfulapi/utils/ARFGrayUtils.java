// Stand-in for the mail SDK's gray-release switches: read from the app's "mail" config.
package com.alibaba.alimei.restfulapi.utils;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

public final class ARFGrayUtils {
    public static boolean isGaeaConfigOpen(String key, boolean defaultValue) {
        return GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", key, defaultValue);
    }
}
