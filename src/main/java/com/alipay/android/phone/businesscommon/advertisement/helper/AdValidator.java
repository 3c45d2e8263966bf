package com.alipay.android.phone.businesscommon.advertisement.helper;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLog;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.List;
import java.util.Map;

/**
 * Input checks of the ad module, and its service lookup by name.
 */
public final class AdValidator {

    public static boolean isValid(JSONObject object) {
        return object != null && !object.isEmpty();
    }

    public static boolean isNotEmptyJson(JSONObject object) {
        return isValid(object);
    }

    public static boolean isNotEmptyList(List<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isNotEmptyMap(Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }

    /** The framework service of that interface name, or null. */
    public static Object getServiceByName(String interfaceName) {
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(interfaceName);
    }

    /** Runs the callback; what it throws is logged, not passed on. */
    public static void execute(Runnable runnable) {
        try {
            runnable.run();
        } catch (Throwable e) {
            AdLog.e("AdValidator", "execute error", e);
        }
    }
}
