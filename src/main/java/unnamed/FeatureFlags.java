/*
 * Exposes feature switches as static boolean methods, each reading a key from a config source:
 * GaeaConfigInterface (by constant key, or by module and string key), ConfigSwitchManager,
 * ExceptionConfigStore, ContactInterface, MainModuleInterface or LaunchFeatureFlags. Most methods
 * are a single read. A few combine conditions with short-circuiting && or ||, and two return true
 * without reading anything. isLaunchedFromHome is the stateful one: it inspects LaunchMonitor
 * once, caches the answer in public static fields and records a reason string.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.config.base.ConfigInterface;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.ConfigKey;
import com.alibaba.android.dingtalk.config.base.constant.GaeaConfigKey;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.rimet.biz.LaunchHomeActivity;
import com.alibaba.android.rimet.launch.LaunchMonitor;
import com.alibaba.android.rimet.realm.RealmInterface;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.doraemon.Doraemon;

/**
 * A centralized feature flag registry.
 */
public final class FeatureFlags {

    /**
     * Reads by module "contact" and a string key through the static readSwitch helper, rather than
     * through a GaeaConfigKey constant.
     */
    public static boolean isOaWorkManageNewActionEnabled() {
        return GaeaConfigInterface.readSwitch(GaeaConfigInterface.getInstance(), "contact",
                "oa_work_manage_new_action_v3_android", false);
    }

    public static boolean isContactFlagEnabled() {
        // Decided entirely by ContactInterface; no config key is read here.
        return ContactInterface.getInstance().isContactFeatureEnabled();
    }

    public static boolean isCustomHomeHeaderEnabled() {
        // both switches are always read
        boolean customHeader = ConfigInterface.getInstance().isEnabled(ConfigKey.ENABLE_CUSTOM_HOME_HEADER, false);
        boolean customHeaderV2 = ConfigInterface.getInstance().isEnabled(ConfigKey.ENABLE_CUSTOM_HOME_HEADER_V2, false);
        // Either switch is enough. For example, V1 off and V2 on gives true; only both off gives
        // false.
        return customHeader || customHeaderV2;
    }

    public static boolean isFeatureAlwaysOn() {
        // Constant true with no config lookup, so any branch guarded by this method always runs.
        return true;
    }

    public static boolean isAlwaysAllowed() {
        // Also a constant true, independent of any switch.
        return true;
    }

    public static boolean isContactEnabled(){
        // Serves as the precondition for isNoRefreshBadgerEnabled below.
        return ContactInterface.getInstance().isContactEnabled();
    }

    public static boolean isNoRefreshBadgerEnabled() {
        // Because && short-circuits, the im switch is read only when contact is enabled; with
        // contact disabled this returns false whatever the remote value.
        return isContactEnabled() && GaeaConfigInterface.readSwitch(GaeaConfigInterface.getInstance(), "im",
                "is_stu_ding_no_refresh_badger_android", false);
    }

    public static boolean isNotificationCountLimited() {
        // Requires LaunchFeatureFlags support first; only then is the "general" switch read, with
        // true as its last argument.
        return LaunchFeatureFlags.isNotificationLimitSupported() && GaeaConfigInterface.readSwitch(
                GaeaConfigInterface.getInstance(), "general", "is_limit_notification_count", true);
    }


    /**
     * 是否启用realm im header的机构名称.
     */
    public static boolean isRealmImHeaderOrgNameEnabled() {
        // Passes true as the second argument, unlike the false given to most isEnabled calls in
        // this class.
        return GaeaConfigInterface.getInstance().isEnabled(GaeaConfigKey.REALM_IM_HEADER_ORGNAME_ENABLE, true);
    }

    /**
     * alert通知升级Switch
     */
    public static boolean isGeneralAlertUpgradeEnabled() {
        return GaeaConfigInterface.getInstance().isEnabled(GaeaConfigKey.GENERAL_ALERT_NOTIFICATION_UPGRADE, true);
    }

    /**
     * 快捷入口功能开关
     */
    public static boolean isShortcutEnabled() {
        return GaeaConfigInterface.getInstance().isEnabled(GaeaConfigKey.GENERAL_SHORTCUT_ENABLE, true);
    }

    /**
     * 行业化图标开关.
     */
    public static boolean isLaunchIconIndustryEnabled() {
        // Uses the V2 key constant of the industry icon switch.
        return GaeaConfigInterface.getInstance().isEnabled(GaeaConfigKey.LAUNCH_ICON_INDUSTRY_ORIENTED_ENABLE_V2, false);
    }

    public static boolean isRealmOaCompensateEnabled() {
        return GaeaConfigInterface.getInstance().isEnabled(GaeaConfigKey.REALM_ENABLE_OA_COMPENSATE, true);
    }


    /**
     * IM优化-新的消息提醒
     */
    public static boolean isImNotificationSettingV2Enabled() {
        return GaeaConfigInterface.getInstance().isEnabled(GaeaConfigKey.IM_NOTIFICATION_SETTING_V2, false);
    }

    /**
     * 学的tab是否全部打开
     */
    public static boolean isLearnTabAllOpen() {
        return GaeaConfigInterface.getInstance().isEnabled(GaeaConfigKey.LEARN_TAB_ALL_OPEN, false);
    }

    /**
     * 教的tab的红点功能打开情况
     */

    public static boolean isTeachTabRedDotEnabled() {
        return GaeaConfigInterface.getInstance().isEnabled(GaeaConfigKey.TEACH_TAB_RED_DOT, false);
    }

    /**
     * 启动页全屏开关
     */
    public static boolean isSplashFullscreenEnabled() {
        // Separate from isSplashImmersiveEnabled; each reads its own key, and this one passes true
        // where that one passes false.
        return GaeaConfigInterface.getInstance().isEnabled(GaeaConfigKey.SPLASH_TYPE_FULLSCREEN_ENABLE, true);
    }

    public static boolean isImUnreadCountFixEnabled() {
        return GaeaConfigInterface.getInstance().isEnabled(GaeaConfigKey.IM_UNREAD_COUNT_FIX, false);
    }

    /**
     * 沉浸式启动页
     */
    public static boolean isSplashImmersiveEnabled() {
        return GaeaConfigInterface.getInstance().isEnabled(GaeaConfigKey.SPLASH_FULL_SCREEN_IMMERSIVE_ENABLE, false);
    }


    public static boolean isBasicSplashEnabled() {
        return GaeaConfigInterface.getInstance().isEnabled(GaeaConfigKey.GENERAL_BASIC_SPLASH_ENABLE, true);
    }

    /**
     * 员工启动页实验开关
     */
    public static boolean isOperateSplashForAliStaffEnabled() {
        return GaeaConfigInterface.getInstance().isEnabled(GaeaConfigKey.GENERAL_OPERATE_SPLASH_FOR_ALI_STAFF_ENABLE, true);
    }

    /**
     * 配置是否对组织无效的用户显示启动页
     */
    public static boolean isSplashForInvalidOrgUserEnabled() {
        // Another module-and-key read through readSwitch, here in the "general" module with true
        // as its last argument.
        return GaeaConfigInterface.readSwitch(GaeaConfigInterface.getInstance(), "general",
                "show_splash_for_invalid_org_user_android", true);
    }

    /**
     * Starts as "not_can". isLaunchedFromHome appends "_" plus the launching component's class
     * name, giving for example "not_can_" followed by that class name.
     */
    public static String launchState = "not_can";
    /**
     * The reason string recorded when the launch is judged to come from the home screen.
     */
    public static String launchStateYes = "yes";

    /**
     * Set only by isLaunchedFromHome: launchStateYes on a home launch, otherwise the accumulated
     * launchState. It stays null until that method first computes a result.
     */
    public static String launchReason;

    /**
     * A three-state cache: null means not yet computed. Once set, isLaunchedFromHome returns it
     * without consulting LaunchMonitor again. The field is public, so writing null forces a
     * recompute.
     */
    public static Boolean launchHomeCache;

    /**
     * 判断本次启动是否是直接从桌面点击启动
     */
    public static boolean isLaunchedFromHome() {
        // A cached answer returns immediately, and launchReason is left as it was.
        if (launchHomeCache != null) {
            return launchHomeCache;
        }
        LaunchMonitor monitor = LaunchMonitor.getInstance();
        boolean result = false;
        // Only launchSource 1 with a recorded intent is examined; any other source, or a null
        // intent, leaves result false.
        if (1 == monitor.launchSource && monitor.launchIntent != null) {
            ComponentName cn = monitor.launchIntent.getComponent();
            if (cn != null) {
                // The class name is appended before the comparison, so launchState records the
                // component even when it is not the home activity.
                launchState += "_" + cn.getClassName();
                // Matches on the fully qualified name of LaunchHomeActivity; TextUtils.equals also
                // copes with a null class name.
                if (TextUtils.equals(cn.getClassName(), LaunchHomeActivity.class.getName())) {
                    result = true;
                }
            }
        }

        // Both exits store the answer in launchHomeCache and set launchReason, which is what lets
        // later calls skip the monitor.
        if (!result) {
            launchReason = launchState;
            launchHomeCache = false;
            return launchHomeCache;
        }
        launchReason = launchStateYes;
        launchHomeCache = true;
        return launchHomeCache;
    }

    public static boolean isUnreadBadgeDetailEnabled() {
        // Uses the four-argument isFeatureEnabled form with a module and key; the same form recurs
        // in many methods below.
        return GaeaConfigInterface.getInstance().isFeatureEnabled("general", "unread_badge_detail_android", false, true);
    }

    /**
     * 系统配置中动态开关，是否需要需要记录启动过程中线程的状态
     */
    public static boolean isLaunchThreadLogEnabled() {
        // Reads from ConfigSwitchManager by key alone, a different source from the Gaea reads
        // above.
        return ConfigSwitchManager.getInstance().isEnabled("key_log_thread_during_launch_android", false);
    }


    public static boolean isExclusiveCustomProtocolEnabled() {
        return GaeaConfigInterface.getInstance().isEnabled(GaeaConfigKey.EXCLUSIVE_CUSTOM_PROTOCOL_ENABLE, false);
    }

    /**
     * 专属版工作台关于页拓展版本号开关
     */
    public static boolean isAboutEntryExtensionEnabled() {
        return GaeaConfigInterface.readSwitch(GaeaConfigInterface.getInstance(), "contact",
                "about_activity_entry_extension_enable_android", true);
    }

    /**
     * 是否开启 专属版切换到通用版本
     */
    public static boolean isExclusivePackageUpgradeEnabled() {
        return GaeaConfigInterface.getInstance().isEnabled(GaeaConfigKey.EXCLUSIVE_PACKAGE_DT_UPGRADE_ENABLE, false);
    }

    /**
     * 是否需要提前加载OA的数据
     */
    public static boolean isLaunchOaPreloadEnabled() {
        return ConfigSwitchManager.getInstance().isEnabled("launch_preload_oa_data_android", false);
    }

    /**
     * 是否开启fixRCookie
     */
    public static boolean isFixRCookieEnabled() {
        return GaeaConfigInterface.readSwitch(GaeaConfigInterface.getInstance(), "hybrid",
                "6310x64_fix_r_cookie_android", true);
    }

    /**
     * 是否开启新版工作台
     */
    public static boolean isHomePlusNewVersionEnabled() {
        // Only realm users can get false: for them, ContactInterface's home-plus check decides,
        // and a refusal is logged before returning. Every other user gets true.
        if (RealmInterface.getInstance().isRealmUser()) {
            ContactInterface.getInstance();
            if (!ContactInterface.isHomePlusEnabled(false)) {
                AvLog.log("home_plus", "", "[Home plus] homePlusNewVersion is disable, realm user");
                return false;
            }
        }
        return true;
    }

    public static boolean isGaNavWebBundleEnabled() {
        return GaeaConfigInterface.getInstance().isFeatureEnabled("hybrid", "ga_6330x_nav_web_bundle_android", false, true);
    }

    public static boolean isDarkModeImOptEnabled() {
        return GaeaConfigInterface.getInstance().isFeatureEnabled("im", "dark_mode_im_opt_android", true, true);
    }

    public static boolean isTabLottieFallbackEnabled() {
        return GaeaConfigInterface.getInstance().isFeatureEnabled("general", "tab_lottie_fallback_android", false, true);
    }

    public static boolean isOaOptimizeInitDataEnabled() {
        return GaeaConfigInterface.getInstance().isFeatureEnabled("general", "oa_optimize_init_data_opt_android", false, true);
    }

    public static boolean isKaoqinInitSingleEnabled() {
        return ConfigSwitchManager.getInstance().isEnabled("kaoqin_init_single_android", false);
    }

    public static boolean isBadTokenToastFixEnabled() {
        return ConfigSwitchManager.getInstance().isEnabled("crash_bandage_bad_token_toast_exception_android", true);
    }

    public static boolean isBadTokenResumeFixEnabled() {
        return ConfigSwitchManager.getInstance().isEnabled("crash_bandage_bad_token_resume_exception_android", true);
    }

    public static boolean isAndroid12UnsealEnabled() {
        return ConfigSwitchManager.getInstance().isEnabled("compat_android_12_unseal_v2_enable_android", false);
    }

    public static boolean isBandageBadTokenEnabled() {
        // Read from ExceptionConfigStore, unlike the neighbouring crash-bandage switches, which
        // use ConfigSwitchManager.
        return ExceptionConfigStore.getInstance().isEnabled("enable_bandage_bad_token_exception_android", true);
    }

    public static boolean isRelaunchActivityFixEnabled() {
        return ConfigSwitchManager.getInstance().isEnabled("crash_bandage_relaunch_activity_enable_android", true);
    }

    public static boolean isHomeMiniAppSwitchFixEnabled() {
        return ConfigSwitchManager.getInstance().isEnabled("home_mini_app_switch_fix_android", true);
    }

    public static boolean isRelaunchDecorViewFixEnabled() {
        // Also depends on isRelaunchActivityFixEnabled: turning that switch off disables this fix
        // even when its own key is on.
        return isRelaunchActivityFixEnabled() && ConfigSwitchManager.getInstance().isEnabled("crash_bandage_relaunch_decor_view_exception_android", true);
    }

    /**
     * 是否开启修复异常资源状态
     *
     * @return true 开启
     */
    public static boolean isResumeDecorViewFixEnabled() {
        // Stands alone, with no dependency on the relaunch switches.
        return ConfigSwitchManager.getInstance().isEnabled("crash_bandage_resume_decor_view_exception_android", true);
    }

    public static boolean isViabilityReportSampleDisabled() {
        return ConfigSwitchManager.getInstance().isEnabled("crash_bandage_viability_report_sample_disable_android", false);
    }

    /**
     * 初始化淘宝登录能力的开关
     */
    public static boolean isTaobaoLoginInitEnabled() {
        return GaeaConfigInterface.getInstance().isFeatureEnabled("contact", "enable_taobao_login_init_android", false, true);
    }

    public static boolean isRebootDdProcessOptEnabled() {
        return ConfigSwitchManager.getInstance().isEnabled("reboot_dd_process_opt_android", false);
    }

    public static boolean isLaunchXmlPreloadEnabled() {
        return ConfigSwitchManager.getInstance().isEnabled("launch_xml_preload_enable_v4_android", true);
    }

    /**
     * 是否开启将网络初始化相关的启动任务提升为 LaunchTask.
     */
    public static boolean isNetWorkInitLaunchTaskEnabled() {
        return ConfigSwitchManager.getInstance().isEnabled("make_net_work_init_launch_task_android", true);
    }

    public static boolean isLightappSmallTasksDeprecated() {
        return ConfigSwitchManager.getInstance().isEnabled("make_lightapp_small_tasks_deprecated_v3_android", false);
    }

    public static boolean isCreateGroupUrlOptEnabled() {
        return GaeaConfigInterface.getInstance().isFeatureEnabled("im", "create_group_url_opt_android", false, true);
    }

    /**
     * 是否开启将 Bundle 应用启动流程替换为 Startup.
     */
    public static boolean isBundleAppStartupEnabled() {
        return ConfigSwitchManager.getInstance().isEnabled("make_bundle_app_use_startup_android", false);
    }

    public static boolean isBlankMonitorEnabled() {
        return ConfigSwitchManager.getInstance().isEnabled("blank_monitor_enable_android", false);
    }

    /**
     * 是否拆分mind nlu初始化任务
     */
    public static boolean isMindNluInitLaunchTaskEnabled() {
        return ConfigSwitchManager.getInstance().isEnabled("make_mind_nlu_init_launch_task_android", true);
    }

    public static boolean isLaunchFeatureEnabled() {
        // A pure delegation to LaunchFeatureFlags.
        return LaunchFeatureFlags.isLaunchFeatureEnabled();
    }

    public static boolean isOaAppCenterConfigEnabled() {
        return GaeaConfigInterface.getInstance().isFeatureEnabled("general", "enable_oa_app_center_config_android", false, true);
    }

    public static boolean isHomeHeaderImOptEnabled() {
        return GaeaConfigInterface.getInstance().isFeatureEnabled("im", "home_header_im_opt_android", false, true);
    }

    public static boolean isHomeHeaderImPreloadEnabled() {
        return GaeaConfigInterface.getInstance().isFeatureEnabled("im", "home_header_im_preload_v2_android", false, true);
    }

    public static boolean isHomeMiniAppScrollOptEnabled() {
        return GaeaConfigInterface.getInstance().isFeatureEnabled("im", "home_mini_app_scroll_opt_android", false, true);
    }

    public static boolean isWatermarkCameraCustomEnabled() {
        return GaeaConfigInterface.getInstance().isFeatureEnabled("general", "watermark_camera_custom_enable_v2_android", false, true);
    }

    /**
     * 头部文档角标开关
     */
    public static boolean isHeaderDocBadgeEnabled() {
        return GaeaConfigInterface.getInstance().isEnabled(GaeaConfigKey.HEADER_DOC_BADGE, false);
    }

    public static boolean isMultiDeviceLoginEnabled() {
        // Needs both the remote switch and device support from DeviceLoginUtils; support is
        // checked only when the switch is on.
        return GaeaConfigInterface.getInstance().isEnabled(GaeaConfigKey.MULTI_DEVICE_LOGIN_ENABLE, false) && DeviceLoginUtils.isMultiDeviceSupported();
    }

    public static boolean isApplinkDisabled() {
        // Read through isFeatureOpen. A true result means app links are disabled, so its sense is
        // the reverse of most flags here.
        return ConfigSwitchManager.getInstance().isFeatureOpen("general", "disable_applink_android", false);
    }

    public static boolean isHomeAsyncLayoutOptEnabled() {
        return GaeaConfigInterface.getInstance().isFeatureEnabled("im", "enable_home_async_layout_opt_0707_android", false, true);
    }

    public static boolean isHomeActionButtonOptEnabled() {
        return GaeaConfigInterface.getInstance().isFeatureEnabled("im", "enable_home_action_button_opt_0707_android", false, true);
    }

    public static boolean isHeaderImWorkStatusOptEnabled() {
        return GaeaConfigInterface.getInstance().isFeatureEnabled("im", "header_im_work_status_opt_android", false, true);
    }

    public static boolean isChangeExclusiveDefaultTabEnabled() {
        return GaeaConfigInterface.getInstance().isFeatureEnabled("general", "is_change_exclusive_default_tab_android", false, true);
    }
    public static boolean isExclusiveSubTabEnabled() {
        return GaeaConfigInterface.getInstance().isFeatureEnabled("general", "is_exclusive_sub_tab_android", false, true);
    }

    public static boolean isFixHomeMiniAppCrashEnabled() {
        // Passes true as the third argument, as do isDarkModeImOptEnabled and
        // isHomeTabNameToIdEnabled, while the other isFeatureEnabled calls here pass false.
        return GaeaConfigInterface.getInstance().isFeatureEnabled("im", "fix_home_mini_app_crash", true, true);
    }

    public static boolean isFixRegisterBroadcastEnabled(Context ctx) {
        // The only reader in this class that needs a Context, which it passes through to
        // readFeatureSwitch.
        return ConfigSwitchManager.getInstance().readFeatureSwitch(ctx, "general", "fix_register_broadcast_android", false);
    }

    /**
     * 修复 LaunchXmlPreload 内存泄漏开关
     */
    public static boolean isLaunchXmlPreloadLeakFixEnabled() {
        return ConfigSwitchManager.getInstance().isEnabled("launch_xml_preload_leak_fix_0728_android", false);
    }

    /**
     * 登出时, 不清理 profile 缓存开关
     */
    public static boolean isLogoutNoClearProfileCacheEnabled() {
        return GaeaConfigInterface.getInstance().isFeatureEnabled("contact", "enable_logout_no_clear_profile_obuf_cache_android", false, true);
    }

    public static boolean isCrashHealthOpenEnabled() {
        return ConfigSwitchManager.getInstance().isEnabled("is_crash_health_open_enable_android", false);
    }

    public static boolean isHealthOpenVipUserEnabled() {
        return ConfigSwitchManager.getInstance().isEnabled("is_health_open_vip_user_android", false);
    }

    public static boolean isReportCrashExtraEmasEnabled() {
        return ConfigSwitchManager.getInstance().isEnabled("is_report_crash_extra_emas_android", false);
    }

    /**
     * 是否启用crash绷带库异步初始化
     */
    public static boolean isCrashBandageAsyncInitEnabled() {
        return ConfigSwitchManager.getInstance().isEnabled("crash_bandage_async_init_android", false);
    }

    /**
     * 首页tab是否使用tabName转换id
     */
    public static boolean isHomeTabNameToIdEnabled() {
        return GaeaConfigInterface.getInstance().isFeatureEnabled("general", "enable_home_tab_name_to_id_android", true, true);
    }

    public static boolean isClearAllUnreadGuideEnabled() {
        return GaeaConfigInterface.getInstance().isFeatureEnabled("im", "clear_all_unreadcount_guide_android", false, true);
    }

    public static boolean isGaeaPreLoginEnabled() {
        // Any running mode other than release returns true without reading the switch; in release
        // mode the remote switch decides.
        return Doraemon.getRunningMode() != Doraemon.MODE_RELEASE ||
                ConfigSwitchManager.getInstance().isEnabled("gaea_pre_login_enable_v4_android", false);
    }

    public static boolean isTabEditMemLeakFixEnabled() {
        return GaeaConfigInterface.getInstance().isFeatureEnabled("general", "fix_tab_edit_mem_leak_android", false, true);
    }

    /**
     * main module的virtualtodo开关
     */
    public static boolean isMainModuleVirtualTodoEnabled(){
        // Read through MainModuleInterface, with module, key and boolean arguments.
        return MainModuleInterface.getInstance().isSwitchOn("contact","enable_oa_virtual_todo_entry_android",false);
    }
}
