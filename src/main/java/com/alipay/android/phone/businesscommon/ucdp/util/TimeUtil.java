/*
 * Supplies time values from the Beehive GetServerTimeExecutor, which both public methods look up
 * on first need and share through a static field. getTimeMillis falls back to the device clock,
 * while getServerTime signals failure with -1.
 */
package com.alipay.android.phone.businesscommon.ucdp.util;

import com.alipay.mobile.beehive.api.BeehiveService;
import com.alipay.mobile.beehive.api.GetServerTimeExecutor;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public final class TimeUtil {
    private static GetServerTimeExecutor serverTimeExecutor;

    /**
     * 获取当前时间
     */
    public static long getTimeMillis() {
        try {
            // Only a found executor is cached, so while BeehiveService is missing each call
            // repeats the lookup.
            if (serverTimeExecutor == null) {
                BeehiveService beehiveService = (BeehiveService) LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext().findServiceByInterface(
                        BeehiveService.class.getName());
                if (beehiveService != null) {
                    serverTimeExecutor = beehiveService.getGetServerTimeExecutor();
                }
            }

            if (serverTimeExecutor != null) {
                return serverTimeExecutor.get();
            }
        } catch (Exception e) {
            UcdpLog.error5("TimeUtil", "get currentTimeMillis exception", e);
        }

        // Reached when the service or executor is missing or the call threw, so callers get a
        // millisecond value on every path.
        return System.currentTimeMillis();
    }

    /**
     * 获取当前服务器时间
     */
    private static long fetchServerTime() {
        try {
            if (serverTimeExecutor == null) {
                BeehiveService beehiveService = (BeehiveService) LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext().findServiceByInterface(
                        BeehiveService.class.getName());
                if (beehiveService != null) {
                    serverTimeExecutor = beehiveService.getGetServerTimeExecutor();
                }
            }

            if (serverTimeExecutor != null) {
                // Passes true to the executor's getServerTime; unlike getTimeMillis, there is no
                // device-clock fallback.
                return serverTimeExecutor.getServerTime(true);
            }
        } catch (Exception e) {
            UcdpLog.error5("TimeUtil", "getServerTime exception", e);
        }
        return -1;
    }

    /**
     * 获取当前服务器时间
     */
    public static long getServerTime() {
        return fetchServerTime();
    }
}
