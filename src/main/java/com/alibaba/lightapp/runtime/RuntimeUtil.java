package com.alibaba.lightapp.runtime;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** The light-app runtime's cloud settings, from the config's "lightapp" module. */
public final class RuntimeUtil {

    private RuntimeUtil() {
    }

    /** The cloud switch of that key, or the default when the config has none. */
    public static boolean a(String key, boolean defaultValue) {
        return GaeaConfigInterface.getInstance().getModuleBoolean("lightapp", key, defaultValue, true);
    }
}
