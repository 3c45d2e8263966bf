package com.alipay.android.phone.businesscommon.advertisement.helper;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Input checks of the ad module, and its service lookup by name.
 */
public final class AdValidator {

    public static boolean isValid(JSONObject object) {
        return object != null && !object.isEmpty();
    }

    /** The framework service of that interface name, or null. */
    public static Object getServiceByName(String interfaceName) {
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(interfaceName);
    }
}
