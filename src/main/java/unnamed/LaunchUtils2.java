/*
 * Launch-time helpers backed by process-wide static fields: switches cached after their first
 * read, a guard that posts ServiceManager initialisation at most once, and a launch-done marker.
 * Other methods build a crash log path, log or track launch events, and decide whether the Home
 * tab is allowed. The static fields carry no synchronisation.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalkbase.bizframework.ipc.DDServiceManager;

import java.io.File;

public final class LaunchUtils2 {

    /**
     * Encodes 0 as not yet read, 1 as enabled and -1 as disabled, so LocalStorage is read only
     * until a value is cached.
     */
    private static int ipcLazyLoadState = 0;

    /**
     * Never reset, so initServiceManagerAsync posts its work at most once per process.
     */
    private static boolean serviceManagerInitialized = false;

    /**
     * Written only by markLaunchDone and never cleared.
     */
    private static boolean launchDone = false;
    private static Boolean lightAppLocaleFixFlag = null;
    private static Boolean scanOomErrorFlag = null;

    /**
     * 是否开启 ipc 懒加载动态开关.
     */
    public static boolean isIpcLazyLoadEnabled() {
        if (ipcLazyLoadState == 0) {
            // After this assignment the state can no longer be 0, so later calls skip the storage
            // read.
            ipcLazyLoadState = LocalStorage.getBoolean(AppContextHolder.getInstance().getContext(), "launch_ipc_lazy_load_v2", false) ? 1 : -1;
        }
        return ipcLazyLoadState == 1;
    }

    /**
     * 异步初始化 ServiceManager.
     */
    public static void initServiceManagerAsync() {
        if (serviceManagerInitialized) {
            return;
        }
        // The flag is set before posting, so a second call made while the runnable is still queued
        // also returns early.
        serviceManagerInitialized = true;
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                IpcLogger.trace("initServiceManager: ");
                DDServiceManager.init();
                String category = IpcLogger.getProcessCategory();
                IpcLogger.log(StringUtils2.concat("IPC tools process category:", category));
                // A tools category of the main process is committed as a rate failure, and any
                // other category as a success; LaunchStepRunner.run follows in both cases.
                if ("com.alibaba.android.rimet.CATEGORY_MAIN_PROCESS".equals(category)) {
                    SpmTracker.getInstance().commitRateFail("ipc", "process_tools", "processMain", "processMain");
                } else {
                    SpmTracker.getInstance().commitRateSuccess("ipc", "process_tools");
                }
                LaunchStepRunner.run();
            }
        });
    }

    /**
     * 返回crash日志存放路径(调用context.getCacheDir().getAbsolutePath()).
     *
     * @param context 上下文.
     * @param prefix  前缀
     * @param name    log唯一名称标识
     * @return 返回文件绝对路径, 异常情况返回null.
     */
    public static String getCrashLogPath(Context context, String prefix, String name) {
        String ret = null;
        if (context == null) {
            return ret;
        }
        // A null context, an empty prefix or an empty name returns null, and so does a null cache
        // directory.
        if (TextUtils.isEmpty(prefix) || TextUtils.isEmpty(name)) {
            return ret;
        }
        File logDir = context.getCacheDir();
        if (logDir != null) {
            // For example, prefix "app" and name "main" give the cache path followed by
            // "/app_main_crash.log".
            ret = logDir.getAbsolutePath() + File.separator + prefix + "_" + name + "_crash.log";
        }
        return ret;
    }

    public static void logLaunchEvent(String key, String extra) {
        AvLog.log("launch", "LaunchUtils", StringUtils2.concat(new String[]{"[", key, "]", extra}));
    }

    public static void markLaunchDone() {
        launchDone = true;
    }

    public static boolean isLaunchDone() {
        return launchDone;
    }

    public static boolean isLightAppLocaleFixEnabled(final Application app) {
        // Cached on the first call, after which the app argument is ignored, so a later preference
        // change is not seen in this process.
        if (lightAppLocaleFixFlag == null) {
            lightAppLocaleFixFlag
                    = PreferenceManager.getDefaultSharedPreferences(app).getBoolean("fix_light_app_locale_changed_android", true);
        }
        return lightAppLocaleFixFlag;
    }

    public static boolean isScanOomErrorEnabled(final Context context) {
        if (scanOomErrorFlag == null) {
            // Same caching as the locale flag, but with false as the preference default.
            scanOomErrorFlag = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("key_scan_oom_error_enable_android", false);
        }
        return scanOomErrorFlag;
    }

    public static String getOomAlarmThreshold(final Context context) {
        // Returns the raw JSON text on every call without caching; the default is used when the
        // preference is absent.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("key_oom_alarm_threshold_android", "{\"enable\":true,\"warn\":3,\"error\":5}");
    }

    /**
     * 是否为 Home TAB 界面
     *
     * @return true-Home TAB界面，false-Oa TAB 界面
     */
    public static boolean isHomeTabAllowed() {
        // Outside legacy home mode, with the mini-app switch fix on, Home is allowed without
        // asking ContactInterface. Otherwise it is allowed unless ContactInterface reports the tab
        // hidden.
        if (!ProcessUtils.isLegacyHomeMode() && FeatureFlags.isHomeMiniAppSwitchFixEnabled()) {
            return true;
        }

        return !ContactInterface.getInstance().isHomeTabHidden();
    }

    /**
     * Home Header IM 初始化处理
     *
     * @param tag
     * @param cost
     */
    public static void logHomeHeaderInit(String tag, long cost) {
        // For example, tag "x", switch on and cost 12 give "tag:x;switch:true;cost:12", committed
        // as one count event.
        String stat = "tag:" + tag + ";" + "switch:" +
                FeatureFlags.isHomeHeaderImOptEnabled() + ";" + "cost:" + cost;

        SpmTracker.getInstance().commitCountEvent("im", "home_header_init", stat, 1.0);
    }
}
