/*
 * Answers whether calendar features are switched on for the current user, mostly by reading remote
 * configuration keys. Several checks store their first answer per user id in static maps and reuse
 * it on later calls. No method here removes those entries, so a config change for the same id goes
 * unseen while the class stays loaded. getConstSwitch is the shared memoized path for string-keyed
 * switches under "ding". isSyncMailEnabled builds on getConstSwitch,
 * isCalendarDataMergeEmailEnabled builds on isSyncMailEnabled, and both also write their results
 * to LocalStorage.
 */
package unnamed;

import android.support.v4.util.LongSparseArray;

import com.alibaba.android.dingtalk.config.base.ConfigInterface;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.ConfigKey;
import com.alibaba.android.dingtalk.config.base.constant.GaeaConfigKey;
import com.alibaba.android.dingtalk.config.base.constant.Module;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.wukong.auth.AuthService;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 日历灰度开关
 */
public final class CalendarGrayUtil {

    /**
     * Keyed by AccountManager's current uid. The maps on the following lines are keyed by
     * AuthService's open id instead. A missing entry, where get returns null, means the value has
     * not been computed for that id yet.
     */
    private static final LongSparseArray<Boolean> aliUserCache = new LongSparseArray<Boolean>();
    private static final LongSparseArray<Boolean> mergeEmailCache = new LongSparseArray<Boolean>();
    private static final LongSparseArray<Boolean> offlineCache = new LongSparseArray<Boolean>();
    private static final LongSparseArray<Boolean> durationCache = new LongSparseArray<Boolean>();
    private static final LongSparseArray<Boolean> syncMailCache = new LongSparseArray<Boolean>();

    /**
     * Keyed by a string built from open id, "ding" and the feature key, so one map serves every
     * getConstSwitch feature for every user. A concurrent map is used because callers may come
     * from several threads.
     */
    private static final ConcurrentHashMap<String, Boolean> constSwitchCache = new ConcurrentHashMap<String, Boolean>();

    /**
     * 是否是Ali用户
     */
    public static boolean isAliUser() {
        // This id comes from AccountManager, unlike the open id used by the other cached checks,
        // so the two caches can be keyed differently for the same user.
        final long openId = AccountManager.getInstance().getCurrentUid();
        // Only the first call for a uid asks ContactInterface; later calls for that uid return the
        // stored answer.
        if (aliUserCache.get(openId) == null) {
            boolean isAliUser = ContactInterface.a().a(false);
            CalendarLog.log(false, "[CalendarGrayUtil] isAliUser, isAliUser:", String.valueOf(isAliUser));
            aliUserCache.put(openId, isAliUser);
        }
        // The entry is present here because the branch above fills it whenever it was missing.
        return aliUserCache.get(openId).booleanValue();
    }

    /**
     * 快速开关:是否支持本地推送
     */
    public static boolean isLocalPushSupported() {
        return ConfigInterface.b().a(ConfigKey.SUPPORT_LOCAL_PUSH, true);
    }

    /**
     * 是否使用智能设备签到
     */
    @Deprecated
    public static boolean isSmartDeviceCheckInEnabled() {
        return ConfigInterface.b().a(ConfigKey.CALENDAR_SMART_DEVICE_CHECK_IN, true);
    }

    public static boolean isFolderSettingEnabled() {
        return GaeaConfigInterface.a().a(GaeaConfigKey.CALENDAR_FOLDER_SETTING_ENABLE, false);
    }

    /**
     * 是否开启日历数据合并
     */
    public static boolean isCalendarDataMergeEmailEnabled() {
        // When the sync main calendar entry is hidden, this returns true at once. It neither reads
        // nor fills mergeEmailCache, so this test runs again on every call.
        if (!SyncSettings.getInstance().showSyncMainCalendarEntry()) {
            CalendarLog.log(false, "[CalendarGrayUtil] showSyncMainCalendarEntry: false");
            return true;
        }
        final long openId = AuthService.getInstance().getOpenId();
        if (mergeEmailCache.get(openId) == null) {
            // On the first call per open id, the list-all-folder switch is also written to
            // LocalStorage. Later cached calls do not rewrite it.
            final boolean listAllFolderEnable = GaeaConfigInterface.a().a(GaeaConfigKey.CALENDAR_LIST_ALL_FOLDER_ENABLE, false);
            LocalStorage.putBoolean("CALENDAR_DATA_MERGE_EMAIL_ENABLE", listAllFolderEnable);
            // isSyncMailEnabled has its own cache and storage write, so calling it here may fill
            // those too.
            final boolean isSyncMailEnable = isSyncMailEnabled();
            CalendarLog.log(true, "[CalendarGrayUtil] is1202CalendarDataMergeEmailEnable listAllFolderEnable=", String.valueOf(listAllFolderEnable), ",isSyncMailEnable=" + isSyncMailEnable);
            // Either source is enough. For example, list-all-folder false and sync mail true
            // caches true for this open id.
            mergeEmailCache.put(openId, listAllFolderEnable || isSyncMailEnable);
        }
        return mergeEmailCache.get(openId).booleanValue();
    }

    /**
     * 是否启用UI分层优化
     */
    @Deprecated
    public static boolean isHierarchicalOptEnabled() {
        return GaeaConfigInterface.a().a(GaeaConfigKey.CALENDAR_UI_HIERARCHICAL_OPT_ANDROID, false);
    }

    /**
     * 是否支持参与者tentative的响应状态
     */
    public static boolean isTentativeStatusSupported() {
        return GaeaConfigInterface.a().a(GaeaConfigKey.CALENDAR_RESPONSE_SUPPORT_TENTATIVE_STATUS, false);
    }

    /**
     * 日程冲突检测
     */
    public static boolean isEventConflictEnabled() {
        return GaeaConfigInterface.a().a(GaeaConfigKey.CALENDAR_EVENT_CONFLICT_ENABLE, false);
    }

    /**
     * 日历权限设置V2
     */
    public static boolean isUserPrivilegeSettingsV2Enabled() {
        return GaeaConfigInterface.a().a(GaeaConfigKey.CALENDAR_USER_PRIVILEGE_SETTINGS_V2, false);
    }

    /**
     * 是否开启了shortcut
     */
    public static boolean isShortcutEnabled() {
        return GaeaConfigInterface.a().a(GaeaConfigKey.GENERAL_SHORTCUT_ENABLE, false);
    }

    /**
     * IM Sync v2
     */
    public static boolean isImSyncV2Enabled() {
        return GaeaConfigInterface.a().a(GaeaConfigKey.IM_SYNC_V2_ENABLE, false);
    }

    /**
     * 是否开启离线V4版本日历离线灰度
     */
    public static boolean isOfflineV4Enabled() {
        final long openId = AuthService.getInstance().getOpenId();
        // The offline flag is read once per open id and then served from offlineCache.
        if (offlineCache.get(openId) == null) {
            boolean enable = GaeaConfigInterface.a().a(GaeaConfigKey.CALENDAR_OFFLINE_V4_ENABLE, false);
            CalendarLog.log(true, "[CalendarGrayUtil] isEnableGrayCalendarOfflineV3  offlineV4Enable=" + enable);
            offlineCache.put(openId, enable);
        }
        return offlineCache.get(openId).booleanValue();
    }

    /**
     * 是否支持签退
     */
    public static boolean isCheckoutSupported() {
        return GaeaConfigInterface.a().a(GaeaConfigKey.CALENDAR_SUPPORT_CHECKOUT_ENABLE, false);
    }

    /**
     * 签到Flutter开关，需同时开启enable_flutter_engine_init_android，且仅限指定包名
     */
    public static boolean isCheckInFlutterEnabled() {
        // All three conditions must hold and are checked left to right, stopping at the first
        // false. They are the general flutter-engine key, an app package name equal to one of the
        // two listed names, and the check-in flutter v2 key.
        return GaeaConfigInterface.a(GaeaConfigInterface.a(), Module.GENERAL.getValue(), "enable_flutter_engine_init_android", false)
                && ("com.alibaba.dingtalk.global".equals(AppContextHolder.getInstance().getContext().getPackageName())
                || "com.alibaba.android.rimet".equals(AppContextHolder.getInstance().getContext().getPackageName()))
                && GaeaConfigInterface.a().a(GaeaConfigKey.CALENDAR_SENDER_CHECKIN_ENABLE_FLUTTER_V2, false);
    }


    /**
     * 是否开启农历
     */
    public static boolean isLunarCalendarEnabled() {
        return GaeaConfigInterface.a().a(GaeaConfigKey.CALENDAR_SHOW_LUNAR_CALENDAR_ENABLE, false);
    }

    /**
     * 其他账号登录管理灰度
     */
    public static boolean isOtherAccountLoginManageEnabled() {
        return GaeaConfigInterface.a().a(GaeaConfigKey.CALENDAR_OTHER_ACCOUNT_LOGIN_MANAGE_ENABLE, false);
    }

    /**
     * 是否开启提醒弹窗显示变更提醒
     */
    public static boolean isPopupShowModifyInfoEnabled() {
        return GaeaConfigInterface.a().a(GaeaConfigKey.CALENDAR_POPUP_SHOW_MODIFY_INFO_ENABLE, false);
    }

    /**
     * 三日视图合并数据
     */
    public static boolean isThreeDayViewMergeDataEnabled() {
        return GaeaConfigInterface.a().a(GaeaConfigKey.CALENDAR_THREE_DAY_VIEW_MERGE_DATA_ENABLE, false);
    }

    /**
     * 用户问卷
     */
    public static boolean isUserQuestionnaireEnabled() {
        return GaeaConfigInterface.a().a(GaeaConfigKey.CALENDAR_USER_QUESTIONNAIRE_ENABLE, false);
    }

    /**
     * 日历0214默认时长开关
     *
     * @return bool
     */
    public static boolean isEventDefaultDurationEnabled() {
        final long openId = AuthService.getInstance().getOpenId();
        // The duration switch is cached per open id, like the offline flag.
        if (durationCache.get(openId) == null) {
            final boolean durationEnable = GaeaConfigInterface.a(GaeaConfigInterface.a(), "ding", "0214_event_default_duration_android", false);
            CalendarLog.log(false, "[CalendarGrayUtil] is0214EventDefaultDurationEnable durationEnable=" + durationEnable);
            durationCache.put(openId, durationEnable);
        }
        return durationCache.get(openId).booleanValue();
    }

    /**
     * 获取服务端配置的默认日程时长
     */
    public static String getEventDefaultDurationSettings() {
        // The config string is returned exactly as read, so any parsing is left to the caller.
        final String serverStr = GaeaConfigInterface.a(GaeaConfigInterface.a(), Module.DING.getValue(), "event_default_duration_value", "");
        CalendarLog.log(false, "[CalendarGrayUtil] getEventDefaultDurationSettings serverStr=", serverStr);
        return serverStr;
    }

    /**
     * 是否开启跨天日程非粘性灰度
     *
     * @return bool
     */
    public static boolean isCrossDayNotStickEnabled() {
        // The result is memoized through getConstSwitch per open id and feature key, as with every
        // getConstSwitch-based method below.
        return getConstSwitch("cal_cross_day_not_stick_android");
    }

    /**
     * 开启日历显隐功能
     *
     * @return bool
     */
    public static boolean isCalendarVisibilitySettingEnabled() {
        return getConstSwitch("cal_0224_setting_calendar_visibility_android");
    }

    /**
     * 任务开始时间灰度
     *
     * @return bool
     */
    public static boolean isTaskStartTimeEnabled() {
        return GaeaConfigInterface.a().a(GaeaConfigKey.CALENDAR_TASK_START_TIME_ENABLE, false);
    }

    /**
     * 是否开启snooze稍后提醒
     *
     * @return bool
     */
    public static boolean isSnoozeRemindLaterEnabled() {
        return GaeaConfigInterface.a().a(GaeaConfigKey.CALENDAR_SNOOZE_REMIND_LATER_ENABLE, false);
    }

    /**
     * snooze提醒时间配置灰度
     */
    public static String getSnoozeRemindLaterConfig() {
        // The value passed with the key is a JSON array of four numeric strings. The result is a
        // raw string that callers must parse.
        return GaeaConfigInterface.a().a(GaeaConfigKey.CALENDAR_SNOOZE_REMIND_LATER_CONFIG, "[\"10\",\"5\",\"1\",\"0\"]");
    }

    /**
     * 字体适配
     *
     * @return bool
     */
    public static boolean isFontAdapterEnabled() {
        // This is read on every call with no cache. FontAdapterUtil and FontScaleUtil consult it
        // before each scaling decision.
        return GaeaConfigInterface.a().a(GaeaConfigKey.CALENDAR_FONT_ADAPTER_ENABLE, true);
    }

    /**
     * 0418 UI修复
     *
     * @return bool
     */
    public static boolean isFixUi0418Enabled() {
        return GaeaConfigInterface.a().a(GaeaConfigKey.CALENDAR_0418_FIX_UI_ENABLE, true);
    }

    /**
     * 三日视图支持拖拽
     *
     * @return bool
     */
    public static boolean isThreeDaySupportDragEnabled() {
        return getConstSwitch("calendar_three_day_support_drag_v2_android");
    }

    /**
     * 闪会灰度
     *
     * @return bool
     */
    public static boolean isCreateFlashMeetingEnabled() {
        return GaeaConfigInterface.a().a(GaeaConfigKey.CALENDAR_CREATE_FLASH_MEETING_ENABLE, false);
    }

    /**
     * 创建菜单添加磨砂背景效果
     *
     * @return bool
     */
    public static boolean isCreateMenuBlurEnabled() {
        return GaeaConfigInterface.a().a(GaeaConfigKey.CALENDAR_CREATE_MENU_BLUR_ENABLE, false);
    }

    /**
     * 修复 systemManager anr
     *
     * @return bool
     */
    public static boolean isFixSystemManagerAnrEnabled() {
        return getConstSwitch("cal_0516_system_manager_anr_android");
    }

    /**
     * Shared memoized lookup for a string feature key under "ding". The first call for a given
     * open id and key reads the config and logs it; later calls return the stored Boolean.
     */
    private static boolean getConstSwitch(String grayFeatureKey) {
        final long openId = AuthService.getInstance().getOpenId();
        // Because the open id is part of the key, open ids 42 and 43 querying the same feature get
        // separate entries. A feature switch therefore never leaks across users.
        final String cacheKey = StringUtils2.concat(openId, "_", "ding", "_", grayFeatureKey);
        // The check and the put are separate steps. Two threads that both miss may each read the
        // config, and the later put simply overwrites with the value it read.
        if (constSwitchCache.get(cacheKey) == null) {
            final boolean featureEnable = GaeaConfigInterface.a(GaeaConfigInterface.a(), "ding", grayFeatureKey, false);
            CalendarLog.log(true, "[CalendarGrayUtil] getConstSwitch grayKey=", grayFeatureKey, ", value=", String.valueOf(featureEnable));
            constSwitchCache.put(cacheKey, featureEnable);
        }
        return NumberParser.toBoolean(constSwitchCache.get(cacheKey), false);
    }

    /**
     * 是否开启强制同步功能
     *
     * @return bool
     */
    public static boolean isForceSyncEnabled() {
        return getConstSwitch("cal_0224_setting_force_sync_android");
    }

    /**
     * 是否开启 同步邮件日程
     *
     * @return bool
     */
    public static boolean isSyncMailEnabled() {
        final long openId = AuthService.getInstance().getOpenId();
        if (syncMailCache.get(openId) == null) {
            // This value goes through getConstSwitch's own cache, so it may already be stored
            // there from an earlier call.
            final boolean isSyncMailEnable = getConstSwitch("cal_0310_sync_mail_android");
            final boolean isCloudSettingSyncMail = CloudSettings.isSyncMailEnabled();
            // Both the remote switch and the cloud setting must be on. For example, switch true
            // with cloud setting false gives false.
            final boolean isSyncMail = isSyncMailEnable && isCloudSettingSyncMail;
            CalendarLog.log(true, "[CalendarGrayUtil] is220310CalendarSyncMail, isSyncMail=" + isSyncMail, ",isCloudSettingSyncMail=" + isCloudSettingSyncMail, ",isSyncMailEnable=" + isSyncMailEnable);
            // The combined result is persisted only on the first computation per open id. Later
            // calls return the cached value without writing.
            LocalStorage.putBoolean("CALENDAR_SYNC_MAIL_ENABLE", isSyncMail);
            syncMailCache.put(openId, isSyncMail);
        }
        return syncMailCache.get(openId).booleanValue();
    }

    /**
     * 修复邮件已取消日程的title
     *
     * @return bool
     */
    public static boolean isFixMailCancelledEventTitleEnabled() {
        // Unlike the getConstSwitch methods, this is read fresh on every call, as is
        // isShowOptionalAttendEnabled.
        return GaeaConfigInterface.a(GaeaConfigInterface.a(), "ding", "cal_fix_mail_cancelled_event_title", false);
    }

    /**
     * 显示可选参与的灰度
     *
     * @return bool
     */
    public static boolean isShowOptionalAttendEnabled() {
        return GaeaConfigInterface.a(GaeaConfigInterface.a(), "ding", "show_optional_attend_22_0505", false);
    }

    /**
     * 默认snooze提醒时间灰度
     *
     * @return bool
     */
    public static boolean isDefaultSnoozeEnabled() {
       return getConstSwitch("calendar_default_snooze_android");
    }

    /**
     * 修复是否中国的判断
     *
     * @return bool
     */
    public static boolean isFixIsChinaEnabled() {
        return getConstSwitch("cal_fix_is_china_enable_android");
    }

    /**
     * 修复系统日历文件夹名称
     *
     * @return bool
     */
    public static boolean isFixSystemCalFolderNameEnabled() {
        return getConstSwitch("fix_system_cal_folder_name_android");
    }

    /**
     * nps v2 灰度开关
     *
     * @return bool
     */
    public static boolean isNpsV2Supported(){
        return getConstSwitch("calendar_support_nps_v2_android");
    }

    /**
     * holmes灰度（普通或VIP）
     *
     * @return bool
     */
    public static boolean isHolmesSupported() {
        // Either the ordinary or the VIP key enables it. The VIP key is queried only when the
        // ordinary one is false.
        return GaeaConfigInterface.a().a(GaeaConfigKey.CALENDAR_SUPPORT_HOLMES_ENABLE, false) ||
                GaeaConfigInterface.a().a(GaeaConfigKey.CALENDAR_SUPPORT_HOLMES_VIP_ENABLE, false);
    }

    /**
     * 拒绝原因弹窗开关
     *
     * @return bool
     */
    public static boolean isCancelRejectReasonDialogEnabled() {
        return getConstSwitch("calendar_cancel_reject_reason_dialog_android");
    }

    /**
     * 修复load system event anr
     *
     * @return bool
     */
    public static boolean isFixLoadSystemEventAnrEnabled() {
        return getConstSwitch("calendar_fix_load_system_event_anr_android");
    }


    /**
     * 是否支持提醒优化2.0
     *
     * @return bool
     */
    public static boolean isAlarmOptimizeV2Enabled() {
        return getConstSwitch("calendar_alarm_optimize_v2_android");
    }

    /**
     * 是否支持重复规则描述文案
     *
     * @return bool
     */
    public static boolean isRecurRuleDescriptionShown() {
        return getConstSwitch("calendar_show_recur_rule_description_android");
    }

    /**
     * 修复文件夹权限
     *
     * @return bool
     */
    public static boolean isFixFolderPrivilegeEnabled() {
        return getConstSwitch("calendar_fix_folder_privilege_android");
    }

    /**
     * 展示考勤提醒设置开关
     *
     * @return bool
     */
    public static boolean isAttendanceReminderSettingShown() {
        return getConstSwitch("calendar_show_attendance_reminder_setting_android");
    }

    /**
     * This and the methods below carry no descriptions. Each simply delegates to the memoized
     * getConstSwitch with its own key.
     */
    public static boolean isDirectModifyRecurEventEnabled() {
        return getConstSwitch("calendar_direct_modify_recur_event_android");
    }

    public static boolean isDirectRespondOneRecurEventEnabled() {
        return getConstSwitch("calendar_direct_respond_one_recur_event_android");
    }

    public static boolean isModifyAllRecurEventEnabled() {
        return getConstSwitch("calendar_modify_all_recur_event_android");
    }

    public static boolean isMeetingCodeEnabled() { return getConstSwitch("calendar_enable_meeting_code_android"); }

    public static boolean isMeetingActionEnabled() { return getConstSwitch("calendar_enable_meeting_action_android"); }

    public static boolean isShowMeetingLocationEnabled() { return getConstSwitch("calendar_enable_show_meeting_location_android"); }
}
