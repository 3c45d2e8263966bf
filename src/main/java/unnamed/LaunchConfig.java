/*
 * Keeps launch-time switches and settings in static fields backed by the SharedPreferences file
 * "PreferenceForAppStart". Each public getter passes its cached field to a read helper. The helper
 * returns the cached value when it is set, and otherwise reads the stored value under "share_key_"
 * plus the config key, falling back to a default. The getter then stores the result, so each
 * getter touches the file at most once per process. refreshAllAb works in the other direction: it
 * fetches current values from GaeaConfigInterface and writes changed ones to the same file,
 * leaving the cached fields as they are. setApplication must run before the first getter, or
 * defaults get cached for the rest of the process.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.Module;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;

/**
 * Static-only holder; every field below stays null until its getter first runs, and null is how
 * the read helpers tell "not loaded yet" apart from a loaded value.
 */
@Deprecated
public final class LaunchConfig {
    /**
     * Source of the SharedPreferences for all reads. While it is null, string and int reads return
     * their defaults and boolean reads return false, and the getters then cache those results.
     */
    private static Application application;

    private static Integer launchThreadPeriod;
    private static Boolean oomMonitorEnable4;
    private static Boolean oomMonitorEnable5;
    private static String oomMonitorConfig;
    private static Boolean memoryTrackEnable;
    private static String memoryTrackConfig;
    private static Boolean connManagerInAdvance;
    private static Boolean updateWithArchAndroidV2;
    private static Boolean updateWithUidOrgid;
    private static Boolean updateWithMoreParam;
    private static Boolean updateWithOldVersionV2;
    private static String crashBandageSetting;
    private static String extraCrashAppKey;
    private static Boolean crashSilentInfoEnable;
    private static Integer deadLoopSample;
    private static String deadLoopAlarmWebhook;
    private static Boolean updateRemindLimitByVersion;
    private static Integer acAbilityReportSample;

    static Boolean abRefreshed;

    private static String lwpFlowControlAlarmWebhook;
    private static String syncFlowControlAlarmWebhook;
    private static String headerParentEmptyWebhook;

    private static Integer lwpFlowControlSample;
    private static Integer syncFlowControlSample;
    private static Integer headerParentEmptySample;

    private static Boolean hotpatchPullEnabled;
    private static String hotpatchDowngradingInfo;

    private static Boolean launchMainLooperMonitorEnabled;

    private static Boolean keyGmsAopEnabled;
    private static Boolean keyWindowCallbackFixDisabled;

    private static Boolean secaopStrategySwitch;
    private static String secaopStrategyConfig;

    private static Boolean privacyDoubleListSwitch;
    private static String privacyDoubleListConfig;

    private static String launchTraceCategoryMap;

    public static void setApplication(Application app) {
        LaunchConfig.application = app;
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * Pattern shared by every getter below: the field is both input and output, so the first
     * non-null result pins the value. Here a missing preference yields "", and that empty string
     * is cached too.
     */
    public static String getLaunchTraceCategoryMap() {
        launchTraceCategoryMap = readStringFromPrefs("launch_trace_category_map_all_config_android", launchTraceCategoryMap, "");
        return launchTraceCategoryMap;
    }

    /**
     * The return type is boxed, but the result is never null after this call because the helper
     * yields a primitive that is autoboxed into the field.
     */
    public static Boolean getSecaopStrategySwitch() {
        secaopStrategySwitch = readGeneralBoolean("secaop_strategy_switch_v2_android", secaopStrategySwitch, false);
        return secaopStrategySwitch;
    }

    public static String getSecaopStrategyConfig() {
        secaopStrategyConfig = readStringFromPrefs("secaop_strategy_config_v3_android", secaopStrategyConfig, "");
        return secaopStrategyConfig;
    }

    public static Boolean getPrivacyDoubleListSwitch() {
        privacyDoubleListSwitch = readGeneralBoolean("privacy_double_list_switch_v2_android", privacyDoubleListSwitch, false);
        return privacyDoubleListSwitch;
    }

    public static String getPrivacyDoubleListConfig() {
        privacyDoubleListConfig = readStringFromPrefs("privacy_double_list_config_v2_android", privacyDoubleListConfig, "");
        return privacyDoubleListConfig;
    }

    public static boolean isKeyWindowCallbackFixDisabled() {
        keyWindowCallbackFixDisabled = readGeneralBoolean("key_window_callback_fix_disable_android", keyWindowCallbackFixDisabled, false);
        return keyWindowCallbackFixDisabled;
    }

    public static boolean isKeyGmsAopEnabled() {
        // Unlike most switches here, this one defaults to true when no preference has been
        // written; it still comes out false if read before setApplication.
        keyGmsAopEnabled = readGeneralBoolean("key_gms_aop_enable_android", keyGmsAopEnabled, true);
        return keyGmsAopEnabled;
    }

    public static boolean isLaunchMainLooperMonitorEnabled() {
        launchMainLooperMonitorEnabled = readGeneralBoolean("launch_main_looper_monitor_enable_android", launchMainLooperMonitorEnabled, false);
        return launchMainLooperMonitorEnabled;
    }

    public static boolean isHotpatchPullEnabled() {
        hotpatchPullEnabled = readGeneralBoolean("hotpatch_pull_enable_android", hotpatchPullEnabled, false);
        return hotpatchPullEnabled;
    }

    public static String getHotpatchDowngradingInfo() {
        hotpatchDowngradingInfo = readStringFromPrefs("hotpatch_downgrading_info_android", hotpatchDowngradingInfo, "");
        return hotpatchDowngradingInfo;
    }

    public static String getLwpFlowControlAlarmWebhook() {
        // The long literal is used only when nothing is stored or no application is set. The same
        // literal is repeated in refreshAllAb, so both copies must change together.
        lwpFlowControlAlarmWebhook = readStringFromPrefs("lwp_flow_control_alarm_webhook_android", lwpFlowControlAlarmWebhook, "LycucCViA6DEnTVd0UAi3WBAINVAMiHGqN/x+xPbW3ixArkXdlM9hzZJQ3eO8vdMHdAoU2ipQyHZ\n"
                + "tn1RtbZH/NsqC6OQ6SXrUkO86rzSFFewWTKW4DglmbSpAWIQ3z7jbi+ZI5Ns/V6sJ7+aBBEB9b6J\n"
                + "VdWUzeIz1GaBh6VVzOyoB1xnHSZrP2JvP2tuOCXA\n");
        return lwpFlowControlAlarmWebhook;
    }

    public static int getLwpFlowControlSample() {
        // This key must only ever be written with putInt, as refreshIntAb does;
        // SharedPreferences.getInt throws ClassCastException if another type is stored under it.
        lwpFlowControlSample = readIntFromPrefs("lwp_flow_control_sample_android", lwpFlowControlSample, 3000);
        return lwpFlowControlSample;
    }

    public static String getSyncFlowControlAlarmWebhook() {
        syncFlowControlAlarmWebhook = readStringFromPrefs("sync_flow_control_alarm_webhook_android", syncFlowControlAlarmWebhook, "L+ayBSKMLjyU6RsRbSDxF2HpD3QNJcu6t82flLRjVX5gVoTEr2bdt7L+XY99yF9qaQUqWiBaDNDu\n"
                + "D6u9X8p3EZacUzrEhqwiDZhdEj1n7SdEiPwH5RSyJ6MF9ZP1n0tqR+0XcYAubTqJdVYaY8GS5Wcf\n"
                + "hY/c6YMnN1BUWsDx1hZpFJV2LNxAskBYM0MdN3oe");
        return syncFlowControlAlarmWebhook;
    }

    public static int getSyncFlowControlSample() {
        syncFlowControlSample = readIntFromPrefs("sync_flow_control_sample_android", syncFlowControlSample, 10000);
        return syncFlowControlSample;
    }

    public static String getHeaderParentEmptyWebhook() {
        headerParentEmptyWebhook = readStringFromPrefs("header_parent_empty_webhook_android", headerParentEmptyWebhook, "UHyEdahfys+6dg3Q7ENrh7xqzpUshbLy8BOPZXFaeGXKFhYjXsSnarg+Vho2Uz5f+lT4gKaFDu/L\n"
                + "jpBpkiWHJ4Fc/d3NrbVNESlhSgIMcCJ3+Rqqm7J5zjb1mPD6x/vxkmyKb7RNIqY9TJFkjp1EpTKr\n"
                + "R1CWjE/zxzGkGZJ+naMXO/xfVFsoCxVCtUCyfeDM");
        return headerParentEmptyWebhook;
    }

    public static int getHeaderParentEmptySample() {
        headerParentEmptySample = readIntFromPrefs("header_parent_empty_sample_android", headerParentEmptySample, 10000);
        return headerParentEmptySample;
    }

    public static boolean isUpdateWithArchAndroidV2() {
        updateWithArchAndroidV2 = readGeneralBoolean("update_with_arch_android_v2", updateWithArchAndroidV2, false);
        return updateWithArchAndroidV2;
    }

    public static boolean isUpdateWithMoreParam() {
        updateWithMoreParam = readGeneralBoolean("update_with_more_param_android", updateWithMoreParam, false);
        return updateWithMoreParam;
    }

    public static boolean isUpdateWithUidOrgid() {
        updateWithUidOrgid = readGeneralBoolean("update_with_uid_orgid_android", updateWithUidOrgid, false);
        return updateWithUidOrgid;
    }

    public static boolean isUpdateWithOldVersionV2() {
        updateWithOldVersionV2 = readGeneralBoolean("update_with_old_version_v2_android", updateWithOldVersionV2, false);
        return updateWithOldVersionV2;
    }

    public static boolean isUpdateRemindLimitByVersion() {
        updateRemindLimitByVersion = readGeneralBoolean("update_remind_limit_by_version_android", updateRemindLimitByVersion, false);
        return updateRemindLimitByVersion;
    }

    public static boolean isConnManagerInAdvanceEnabled() {
        // Defaults to true, like the GMS switch; refreshAllAb passes the same true default for
        // this key.
        connManagerInAdvance = readGeneralBoolean("get_conn_manager_in_advance_enable_android", connManagerInAdvance, true);
        return connManagerInAdvance;
    }

    public static int getLaunchThreadPeriod() {
        launchThreadPeriod = readIntFromPrefs("key_log_launch_thread_period_android", launchThreadPeriod, 6000);
        return launchThreadPeriod;
    }

    public static String getCrashBandageSetting() {
        // The key, double underscore included, must match the one used in refreshAllAb character
        // for character, or refreshed values are never read here.
        crashBandageSetting = readStringFromPrefs("crash_bandage_setting_v4__android", crashBandageSetting, "");
        return crashBandageSetting;
    }

    public static boolean isMemoryTrackEnabled() {
        // Outside release mode the switch is forced on, and neither the cache nor the preference
        // is consulted, so memoryTrackEnable stays null there.
        if (Doraemon.getRunningMode() != Doraemon.MODE_RELEASE) {
            return true;
        }
        memoryTrackEnable = readGeneralBoolean("memory_track_enable2_android", memoryTrackEnable, false);
        return memoryTrackEnable;
    }

    public static String getMemoryTrackConfig() {
        memoryTrackConfig = readStringFromPrefs("memory_track_config2_android", memoryTrackConfig, "");
        return memoryTrackConfig;
    }

    public static boolean isOomMonitorEnable4() {
        // Same non-release override as isMemoryTrackEnabled: debug-style modes always get true
        // without caching.
        if (Doraemon.getRunningMode() != Doraemon.MODE_RELEASE) {
            return true;
        }
        oomMonitorEnable4 = readGeneralBoolean("oom_monitor_enable4_android", oomMonitorEnable4, false);
        return oomMonitorEnable4;
    }

    public static boolean isOomMonitorEnable5() {
        // Same non-release override; the release value comes from a separate key from the one read
        // by isOomMonitorEnable4.
        if (Doraemon.getRunningMode() != Doraemon.MODE_RELEASE) {
            return true;
        }
        oomMonitorEnable5 = readGeneralBoolean("oom_monitor_enable5_android", oomMonitorEnable5, false);
        return oomMonitorEnable5;
    }

    public static String getOomMonitorConfig() {
        oomMonitorConfig = readStringFromPrefs("oom_monitor_config4_android", oomMonitorConfig, "");
        return oomMonitorConfig;
    }

    public static String getDeadLoopAlarmWebhook() {
        deadLoopAlarmWebhook = readStringFromPrefs("dead_loop_alarm_webhook_android", deadLoopAlarmWebhook, "h141HR+uz1120uBmX5wOKXVscLEMEU9AR/b+mrpiLMkaXlQanlHVhvAMBE+oP/NQPlmLPMtY/4+/\n"
                + "KHWVlE9p8iR8up/NkP8HwY1T61rzR3arqycVuJDXRarEsylLZ8XEBmnrM8vXvDKDGRyGiKSzKYYY\n"
                + "chhs0m0SEgYJPJnNO5d4Qywg8OornWD1i/hucfh4");
        // Replace literal backslash-n sequences with line breaks and cache the result
        deadLoopAlarmWebhook = deadLoopAlarmWebhook.replaceAll("\\\\n", "\n");
        // Because the converted text is written back into the cache, later calls run replaceAll on
        // text that was already converted and return it unchanged; refreshAllAb stores the raw
        // remote text.
        return deadLoopAlarmWebhook;
    }

    public static int getDeadLoopSample() {
        // Defaults to 10, far lower than the other sample defaults of 3000, 10000 and 100000.
        deadLoopSample = readIntFromPrefs("dead_loop_sample_android", deadLoopSample, 10);
        return deadLoopSample;
    }

    public static int getAcAbilityReportSample() {
        acAbilityReportSample = readIntFromPrefs("ac_ability_report_sample_android", acAbilityReportSample, 100000);
        return acAbilityReportSample;
    }

    public static String getExtraCrashAppKey() {
        extraCrashAppKey = readStringFromPrefs("extra_crash_app_key_android", extraCrashAppKey, "YOUR_EXTRA_CRASH_APP_KEY");
        return extraCrashAppKey;
    }

    public static boolean isCrashSilentInfoEnabled() {
        // Non-release modes force true; in release mode the stored value defaults to true when
        // absent.
        if (Doraemon.getRunningMode() != Doraemon.MODE_RELEASE) {
            return true;
        }
        crashSilentInfoEnable = readGeneralBoolean("crash_silent_info_enable_android", crashSilentInfoEnable, true);
        return crashSilentInfoEnable;
    }

    /**
     * Fixes the module to GENERAL, so the key built later is "share_key_" plus the key with no
     * module part.
     */
    private static boolean readGeneralBoolean(final String key, final Boolean boolAB, final boolean defValue) {
        return readBooleanInModule(Module.GENERAL.getValue(), key, boolAB, defValue);
    }

    private static boolean readBooleanInModule(final String module, final String key, final Boolean boolAB, final boolean defValue) {
        return readBooleanFromPrefs(getApplication(), module, key, boolAB, defValue);
    }

    /**
     * Public entry that does no caching of its own. A non-null boolAB short-circuits everything;
     * otherwise the module-aware key from buildPrefKey is read.
     */
    public static boolean readBooleanFromPrefs(final Context context, final String module, final String key, final Boolean boolAB, final boolean defValue) {
        if (boolAB != null) {
            return boolAB;
        }

        // A null context gives false even when defValue is true, whereas the string and int
        // helpers return their default. For example, isKeyGmsAopEnabled called before
        // setApplication returns and caches false, not its default true.
        if (context == null) {
            return false;
        }
        SharedPreferences sp = context.getSharedPreferences("PreferenceForAppStart", Context.MODE_PRIVATE);
        return sp.getBoolean(buildPrefKey(module, key), defValue);
    }

    /**
     * Write path for GENERAL switches, used by refreshAllAb; it forwards unchanged to
     * refreshBooleanAb.
     */
    private static void saveGeneralBoolean(final String key, final Boolean boolAB, final boolean defValue) {
        refreshBooleanAb(Module.GENERAL.getValue(), key, boolAB, defValue);
    }

    /**
     * Asks GaeaConfigInterface for the current value and writes it only when nothing is cached or
     * the cached copy differs. The write goes out through apply without blocking, and the caller's
     * cached field is not updated.
     */
    public static void refreshBooleanAb(String module, String key, Boolean boolAB, boolean defValue) {
        boolean abValue = GaeaConfigInterface.getInstance().getBoolean(module, key, defValue, true);
        AvLog.log("general", "LaunchABHelper", StringUtils2.concat("refreshABByKey: key=", key, ", value=", abValue));
        // Example: cached false and remote true writes true; cached true and remote true skips the
        // write.
        if (boolAB == null || abValue != boolAB) {
            // This takes the context from AppContextHolder, so writing does not depend on
            // setApplication.
            Context context = AppContextHolder.getInstance().getContext();
            SharedPreferences.Editor editor = context.getSharedPreferences("PreferenceForAppStart", Context.MODE_PRIVATE).edit();
            editor.putBoolean(buildGeneralPrefKey(key), abValue);
            editor.apply();
        }
    }

    /**
     * Same compare-then-write scheme for strings. TextUtils.equals treats two nulls as equal, but
     * a null cache forces a write before that check is reached.
     */
    private static void refreshStringAb(String key, String stringAb, String defValue) {
        String abValue = GaeaConfigInterface.getString(GaeaConfigInterface.getInstance(), Module.GENERAL.getValue(), key, defValue);
        AvLog.log("general", "LaunchABHelper", StringUtils2.concatStrings(new String[]{"refreshABByKeyString: key=", key, ", value=", abValue}));
        if (stringAb == null || !TextUtils.equals(stringAb, abValue)) {
            Context context = AppContextHolder.getInstance().getContext();
            SharedPreferences.Editor editor = context.getSharedPreferences("PreferenceForAppStart", Context.MODE_PRIVATE).edit();
            editor.putString(buildGeneralPrefKey(key), abValue);
            editor.apply();
        }
    }

    /**
     * Returns the cached value untouched when present, even an empty string; only a null cache
     * reaches SharedPreferences.
     */
    private static String readStringFromPrefs(final String key, final String cacheValue, final String defValue) {
        if (cacheValue != null) {
            return cacheValue;
        }
        Application application = getApplication();
        if (application == null) {
            return defValue;
        }
        return application.getSharedPreferences("PreferenceForAppStart", Context.MODE_PRIVATE).getString(buildGeneralPrefKey(key), defValue);
    }

    /**
     * Remote values come back as strings and are parsed here. defValue doubles as the working
     * variable, so after the try it holds the parsed number, or the original default when parsing
     * fails.
     */
    private static void refreshIntAb(String key, Integer intAb, int defValue) {
        String abValue = GaeaConfigInterface.getString(GaeaConfigInterface.getInstance(), Module.GENERAL.getValue(), key, String.valueOf(defValue));
        try {
            // Example: "5000" becomes 5000; "5k" or "" throws NumberFormatException, which is
            // ignored, so the default such as 3000 is logged, compared and possibly written
            // instead.
            defValue = Integer.parseInt(abValue);
        } catch (NumberFormatException ignored) {
        }
        AvLog.log("general", "LaunchABHelper", StringUtils2.concat("refreshABByKeyInt: key=", key, ", value=", defValue));
        // The left side of the || catches a null intAb first, so intAb is only unboxed when it
        // holds a value.
        if (intAb == null || defValue != intAb) {
            Context context = AppContextHolder.getInstance().getContext();
            SharedPreferences.Editor editor = context.getSharedPreferences("PreferenceForAppStart", Context.MODE_PRIVATE).edit();
            editor.putInt(buildGeneralPrefKey(key), defValue);
            editor.apply();
        }
    }

    /**
     * Mirrors readStringFromPrefs: a cached value wins, a missing application gives the default,
     * and otherwise the GENERAL key is read with getInt.
     */
    private static int readIntFromPrefs(final String key, final Integer cacheValue, final int defValue) {
        if (cacheValue != null) {
            return cacheValue;
        }
        Application application = getApplication();
        if (application == null) {
            return defValue;
        }

        return application.getSharedPreferences("PreferenceForAppStart", Context.MODE_PRIVATE).getInt(buildGeneralPrefKey(key), defValue);
    }

    /**
     * Appends suffixes in a fixed order, so both flags on gives "LAUNCH_OA_UNIFY_XML", only the
     * second gives "LAUNCH_UNIFY_XML", and neither gives "LAUNCH".
     */
    public static String buildLaunchTag() {
        DDStringBuilder sb = DDStringBuilderProxy.getDDStringBuilder();
        sb.append("LAUNCH");
        if (FeatureFlags.isLaunchOaPreloadEnabled()) {
            sb.append("_OA");
        }
        if (FeatureFlags.isHomeAsyncLayoutOptEnabled()) {
            sb.append("_UNIFY_XML");
        }
        return sb.toString();
    }

    private static String buildGeneralPrefKey(String key) {
        return buildPrefKey(Module.GENERAL.getValue(), key);
    }

    /**
     * Example: key "dead_loop_sample_android" in GENERAL gives
     * "share_key_dead_loop_sample_android"; any other module puts its value and an underscore
     * between the prefix and the key.
     */
    private static String buildPrefKey(String module, String key) {
        if (Module.GENERAL.getValue().equals(module)) {
            return "share_key_" + key;
        }
        return "share_key_" + module + "_" + key;
    }

    /**
     * Pushes current remote values into the preference file for every key the getters above read,
     * plus one extra crash-detection key. The cached fields are not updated, so a getter already
     * called keeps its old value for the rest of the process, while one not yet called reads
     * whatever the file then holds. Each key and default here must match its getter's, or the
     * getter reads a key that is never written.
     */
    public static void refreshAllAb() {
        refreshStringAb("launch_trace_category_map_all_config_android", launchTraceCategoryMap, "");

        saveGeneralBoolean("launch_main_looper_monitor_enable_android", launchMainLooperMonitorEnabled, false);

        refreshStringAb("lwp_flow_control_alarm_webhook_android", lwpFlowControlAlarmWebhook, "LycucCViA6DEnTVd0UAi3WBAINVAMiHGqN/x+xPbW3ixArkXdlM9hzZJQ3eO8vdMHdAoU2ipQyHZ\n"
                + "tn1RtbZH/NsqC6OQ6SXrUkO86rzSFFewWTKW4DglmbSpAWIQ3z7jbi+ZI5Ns/V6sJ7+aBBEB9b6J\n"
                + "VdWUzeIz1GaBh6VVzOyoB1xnHSZrP2JvP2tuOCXA\n");
        refreshIntAb("lwp_flow_control_sample_android", lwpFlowControlSample, 3000);

        refreshStringAb("sync_flow_control_alarm_webhook_android", syncFlowControlAlarmWebhook, "L+ayBSKMLjyU6RsRbSDxF2HpD3QNJcu6t82flLRjVX5gVoTEr2bdt7L+XY99yF9qaQUqWiBaDNDu\n"
                + "D6u9X8p3EZacUzrEhqwiDZhdEj1n7SdEiPwH5RSyJ6MF9ZP1n0tqR+0XcYAubTqJdVYaY8GS5Wcf\n"
                + "hY/c6YMnN1BUWsDx1hZpFJV2LNxAskBYM0MdN3oe");
        refreshIntAb("sync_flow_control_sample_android", syncFlowControlSample, 10000);

        refreshStringAb("header_parent_empty_webhook_android", headerParentEmptyWebhook, "UHyEdahfys+6dg3Q7ENrh7xqzpUshbLy8BOPZXFaeGXKFhYjXsSnarg+Vho2Uz5f+lT4gKaFDu/L\n"
                + "jpBpkiWHJ4Fc/d3NrbVNESlhSgIMcCJ3+Rqqm7J5zjb1mPD6x/vxkmyKb7RNIqY9TJFkjp1EpTKr\n"
                + "R1CWjE/zxzGkGZJ+naMXO/xfVFsoCxVCtUCyfeDM");
        refreshIntAb("header_parent_empty_sample_android", headerParentEmptySample, 10000);

        // Passing null as the cached copy forces this key to be written on every refresh; no
        // getter in this class reads it.
        saveGeneralBoolean("un_exp_crash_detect_enable_android", null, true);

        saveGeneralBoolean("hotpatch_pull_enable_android", hotpatchPullEnabled, false);
        refreshStringAb("hotpatch_downgrading_info_android", hotpatchDowngradingInfo, "");

        saveGeneralBoolean("get_conn_manager_in_advance_enable_android", connManagerInAdvance, true);
        saveGeneralBoolean("update_with_arch_android_v2", updateWithArchAndroidV2, false);

        refreshIntAb("key_log_launch_thread_period_android", launchThreadPeriod, 6000);
        saveGeneralBoolean("key_window_callback_fix_disable_android", keyWindowCallbackFixDisabled, false);
        saveGeneralBoolean("key_gms_aop_enable_android", keyGmsAopEnabled, true);
        saveGeneralBoolean("secaop_strategy_switch_v2_android", secaopStrategySwitch, false);
        refreshStringAb("secaop_strategy_config_v3_android", secaopStrategyConfig, "");
        saveGeneralBoolean("privacy_double_list_switch_v2_android", privacyDoubleListSwitch, false);
        refreshStringAb("privacy_double_list_config_v2_android", privacyDoubleListConfig, "");
        saveGeneralBoolean("update_with_more_param_android", updateWithMoreParam, false);
        saveGeneralBoolean("update_with_old_version_v2_android", updateWithOldVersionV2, false);
        refreshStringAb("crash_bandage_setting_v4__android", crashBandageSetting, "");
        saveGeneralBoolean("update_remind_limit_by_version_android", updateRemindLimitByVersion, false);

        saveGeneralBoolean("memory_track_enable2_android", memoryTrackEnable, false);
        refreshStringAb("memory_track_config2_android", memoryTrackConfig, "");
        // Stored as fetched; the literal backslash-n conversion happens only when
        // getDeadLoopAlarmWebhook reads the value.
        refreshStringAb("dead_loop_alarm_webhook_android", deadLoopAlarmWebhook, "h141HR+uz1120uBmX5wOKXVscLEMEU9AR/b+mrpiLMkaXlQanlHVhvAMBE+oP/NQPlmLPMtY/4+/\n"
                + "KHWVlE9p8iR8up/NkP8HwY1T61rzR3arqycVuJDXRarEsylLZ8XEBmnrM8vXvDKDGRyGiKSzKYYY\n"
                + "chhs0m0SEgYJPJnNO5d4Qywg8OornWD1i/hucfh4");
        refreshIntAb("dead_loop_sample_android", deadLoopSample, 10);
        refreshIntAb("ac_ability_report_sample_android", acAbilityReportSample, 100000);

        saveGeneralBoolean("crash_silent_info_enable_android", crashSilentInfoEnable, true);
        saveGeneralBoolean("update_with_uid_orgid_android", updateWithUidOrgid, false);

        saveGeneralBoolean("oom_monitor_enable4_android", oomMonitorEnable4, false);
        saveGeneralBoolean("oom_monitor_enable5_android", oomMonitorEnable5, false);
        refreshStringAb("oom_monitor_config4_android", oomMonitorConfig, "");
        refreshStringAb("extra_crash_app_key_android", extraCrashAppKey, "YOUR_EXTRA_CRASH_APP_KEY");
    }
}
