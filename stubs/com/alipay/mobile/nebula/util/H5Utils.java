// Stand-in for the H5 container's utilities: service lookup in the framework's registry, bundle reads, class names.
package com.alipay.mobile.nebula.util;

import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public final class H5Utils {

    public static Object findServiceByInterface(String interfaceName) {
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(interfaceName);
    }

    /** A boolean param, also given as its string form; the default when absent. */
    public static boolean getBoolean(Bundle bundle, String key, boolean defaultValue) {
        Object value = bundle == null ? null : bundle.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value instanceof String ? Boolean.parseBoolean((String) value) : defaultValue;
    }

    public static String getClassName(Object object) {
        return object == null ? "" : object.getClass().getName();
    }
}
