/*
 * Reads feature switches for the IM module from the Gaea config service. Most accessors pass a
 * fixed key, a default value and a waitRemind flag to readSwitch, which reads the "im" namespace.
 * Most of them pass true for both; the comments below note the rest. isAtRoleEnabled caches its
 * first result, while the other accessors query the service on every call. Two accessors bypass
 * readSwitch.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.GaeaConfigKey;

public final class ImSwitchUtils {
    /**
     * Null until isAtRoleEnabled first runs. From then on the stored value is returned, so config
     * changes made later are not seen.
     */
    private static Boolean cachedAtRole;

    /**
     * Shorthand for readSwitch with default true and waitRemind true, the same pair that most
     * accessors here use.
     */
    public static boolean isSwitchEnabled(String key) {
        return readSwitch(key, true, true);
    }

    public static boolean readSwitch(String key, boolean defaultValue, boolean waitRemind) {
        // A null or empty key always yields false, whatever default the caller gave.
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        // The key, default and waitRemind are passed through unchanged. For example,
        // readSwitch("video_use_memory_cache", true, true) is exactly what
        // isVideoMemoryCacheEnabled returns.
        boolean value = GaeaConfigInterface.getInstance().isSwitchOn("im", key, defaultValue, waitRemind);
        // When DebugFlags reports debug mode, every read is logged at error level with its key and
        // value.
        if (DebugFlags.isDebug()) {
            Log.e("ImSwitchUtils","isSwitchEnabled: key = " + key + ",value = " + value);
        }
        return value;
    }

    public static boolean isAtRoleEnabled() {
        if (cachedAtRole == null) {
            // Read once, with default true and waitRemind false, and then kept in cachedAtRole.
            cachedAtRole = Boolean.valueOf(readSwitch("at_role_in_real_com_message_android", true, false));
        }
        return cachedAtRole.booleanValue();
    }

    public static boolean isChatPreloadDataEnabled() {
        // Passes default false. This is one of four switches here with default false, along with
        // group sport, emotion package manager and the ownness system message switch.
        return readSwitch("chat_use_preload_data_enable", false, true);
    }

    public static boolean isDingCardTopicCornerFixEnabled() {
        // Reads through isKeySwitchOn with a GaeaConfigKey constant instead of readSwitch, so
        // neither the empty-key check nor the debug log applies. Default true.
        return GaeaConfigInterface.getInstance().isKeySwitchOn(GaeaConfigKey.DING_CARD_TOPIC_CORNER_FIX, true);
    }

    public static boolean isTransferToDingMailEnabled() {
        // Reads the "general" namespace rather than "im", through the static getSwitch helper,
        // with default true. Like the previous accessor, it skips readSwitch.
        return GaeaConfigInterface.getSwitch(GaeaConfigInterface.getInstance(), "general", "transfer_to_ding_mail_enabled_android", true);
    }

    public static boolean isVideoMemoryCacheEnabled() {
        return readSwitch("video_use_memory_cache", true, true);
    }

    public static boolean isEmotionAppendSplitEnabled() {
        // Default true, with waitRemind false.
        return readSwitch("emotion_append_split_android", true, false);
    }

    public static boolean isGroupSportEnabled() {
        // Default false, with waitRemind true.
        return readSwitch("is_group_sport_0606_enable_android", false, true);
    }

    public static boolean isGroupTodoEnabled() {
        return readSwitch("is_group_todo_0606_enable_android", true, true);
    }

    public static boolean isFoldUiFixEnabled() {
        return readSwitch("is_fold_ui_fix_enable_android", true, true);
    }

    public static boolean isMenuItemDecorationOptEnabled() {
        return readSwitch("is_menu_item_decoration_opt_enable_android", true, true);
    }

    public static boolean isEmotionPackageMgrOptEnabled() {
        // Default false, with waitRemind true, like the group sport switch.
        return readSwitch("is_emotion_package_mgr_opt_enable_android", false, true);
    }

    public static boolean isTopicEmotionOptEnabled() {
        return readSwitch("is_topic_emotion_opt_enable_android", true, true);
    }

    public static boolean isBugFix43135553Enabled() {
        // Default true, with waitRemind false.
        return readSwitch("bug_fix_43135553_android", true, false);
    }

    public static boolean isOwnnessSystemMsgDisabled() {
        // Passes false for both default and waitRemind, the only switch here with that pair. A
        // true result means the disable key itself is on.
        return readSwitch("disable_ownness_system_msg_android", false, false);
    }

    public static boolean isLargeGroupMsgSendReadEnabled() {
        return readSwitch("large_group_msg_send_read_android", true, true);
    }

    public static boolean isSessionLayoutPreloadEnabled() {
        return readSwitch("session_layout_preload_1125_android", true, true);
    }

    public static boolean isUnreadListLoadMemberOptEnabled() {
        // Default true, with waitRemind false.
        return readSwitch("unread_list_load_member_opt_android", true, false);
    }

    public static boolean isLargeGroupReadOptEnabled() {
        return readSwitch("large_group_read_opt_1125_android", true, true);
    }

    public static boolean isMenuMoreLuginOptEnabled() {
        // Another switch with default true and waitRemind false.
        return readSwitch("menu_more_lugin_opt_android", true, false);
    }

    public static boolean isSendTextMsgParamsEnabled() {
        // Default true, with waitRemind false.
        return readSwitch("send_text_msg_params_enable", true, false);
    }

    public static boolean isChatRefreshMsgRpcFixEnabled() {
        // Default true, with waitRemind false.
        return readSwitch("chat_refresh_msg_rpc_exception_fix_android", true, false);
    }

    public static boolean isRealTimeComMsgAnimationEnabled() {
        // Default true, with waitRemind false.
        return readSwitch("real_time_com_msg_animation_enable_android", true, false);
    }

    public static boolean isFunctionToolbarNotifyManageEnabled() {
        return readSwitch("function_toolbar_notify_manage_android", true, true);
    }

    public static boolean isFileHelperSearchMsgAnchorEnabled() {
        // Default true, with waitRemind false.
        return readSwitch("file_helper_search_msg_anchor_android", true, false);
    }

    public static boolean isTangoTopicReplyOptEnabled() {
        // The last switch here with default true and waitRemind false. Every accessor from here
        // down passes true for both.
        return readSwitch("tango_topic_reply_opt_android", true, false);
    }

    public static boolean isChatAutoTranslateTipOptEnabled() {
        return readSwitch("chat_auto_translate_tip_opt_android", true, true);
    }

    public static boolean isAudioMsgAuto2TextOptEnabled() {
        return readSwitch("audio_msg_auto2text_opt_android", true, true);
    }

    public static boolean isClosePushSysMsgDaysOptEnabled() {
        return readSwitch("close_push_sys_msg_days_opt_android", true, true);
    }

    public static boolean isNotificationClickToConEnabled() {
        return readSwitch("notification_click_to_con_android", true, true);
    }

    public static boolean isInverseChooseConversationEnabled() {
        return readSwitch("enable_inverse_choose_conversation_android", true, true);
    }

    public static boolean isFuncAccountEntrConvLastMsgOptEnabled() {
        return readSwitch("func_account_entr_conv_last_msg_opt_android", true, true);
    }

    public static boolean isRobotSettingPageToggleOptEnabled() {
        return readSwitch("robot_setting_page_toggle_change_opt_android", true, true);
    }

    public static boolean isMemberDiffOptEnabled() {
        return readSwitch("member_diff_opt_android", true, true);
    }

    public static boolean isFuncAccountNotifyPushCfgUpdateEnabled() {
        return readSwitch("func_account_notify_push_cfg_update_android", true, true);
    }

    public static boolean isFuncAccountWhiteListOptEnabled() {
        return readSwitch("func_account_white_list_opt_android", true, true);
    }

    public static boolean isSecondarySessionListPageOptEnabled() {
        return readSwitch("secondary_session_list_page_opt_android", true, true);
    }

    public static boolean isTransFirstSettingFixEnabled() {
        return readSwitch("trans_first_setting_fix_android", true, true);
    }

    public static boolean isMemberPreloadEnabled() {
        return readSwitch("member_preload_enable_android", true, true);
    }

    public static boolean isPublicConvSettingMenuUiOptEnabled() {
        return readSwitch("public_conv_setting_menu_ui_opt_android", true, true);
    }

    public static boolean isMsgTranslationEmotionFixEnabled() {
        return readSwitch("msg_translation_emotion_fix_android", true, true);
    }

    public static boolean isChatDragOptEnabled() {
        return readSwitch("chat_drag_opt_android", true, true);
    }

    public static boolean isBaseReplyMsgPreImageEnabled() {
        return readSwitch("base_reply_msg_pre_image_android", true, true);
    }

    public static boolean isForwardHandleCodeOptEnabled() {
        return readSwitch("forward_handle_code_opt_android", true, true);
    }

    public static boolean isGroupTagSafeIconOptEnabled() {
        return readSwitch("group_tag_safe_icon_opt_android", true, true);
    }

    public static boolean isEnableHomeTabConfigurationOptEnabled() {
        return readSwitch("enable_home_tab_configuration_opt_android", true, true);
    }

    public static boolean isEnableDragImageEnabled() {
        return readSwitch("enable_drag_image_r_android", true, true);
    }

    public static boolean isLoadPresenterMemEnabled() {
        return readSwitch("load_presenter_mem_android", true, true);
    }

    public static boolean isFixScreenShotSavePhoneEnabled() {
        return readSwitch("fix_screen_shot_save_phone_android", true, true);
    }

    public static boolean isDownloadVideoMemLeakEnabled() {
        return readSwitch("download_video_mem_leak_android", true, true);
    }

    public static boolean isChatMsgListTouchSlopOptEnabled() {
        return readSwitch("chat_msg_list_touch_slop_dx_opt_android", true, true);
    }

    public static boolean isOneImageGuideOptEnabled() {
        return readSwitch("one_image_guide_opt_v1_android", true, true);
    }

    public static boolean isSecrecyImageEnabled() {
        return readSwitch("is_secrecy_image_0418_android", true, true);
    }

    public static boolean isGetUnreadCountV2Enabled() {
        return readSwitch("get_unread_count_v2_android", true, true);
    }

    public static boolean isAddPlusMicroappOptEnabled() {
        return readSwitch("add_plus_microapp_opt_android", true, true);
    }

    public static boolean isIgnoreContactMatchGuideEnabled() {
        return readSwitch("ignore_contact_match_guide_android", true, true);
    }

    public static boolean isStatisticDocEnabled() {
        return readSwitch("is_statistic_doc_0606_android", true, true);
    }

    public static boolean isShortcutCallbackFrontEnabled() {
        return readSwitch("is_shortcut_callback_front_android", true, true);
    }

    public static boolean isFixTranslate42028091Enabled() {
        return readSwitch("is_fix_translate_42028091_android", true, true);
    }

    public static boolean isFindEmotionPosOptEnabled() {
        return readSwitch("find_emotion_pos_opt_android", true, true);
    }

    public static boolean isGroupBillEnabled() {
        return readSwitch("group_bill_enable_0707_android", true, true);
    }

    public static boolean isOpenJoinGroupEnabled() {
        return readSwitch("open_join_group_0728_android", true, true);
    }

    public static boolean isBurnClearFixEnabled() {
        return readSwitch("burn_clear_fix_0818_android", true, true);
    }

    public static boolean isEduFloatCacheFixEnabled() {
        return readSwitch("edu_float_cache_fix_0818_android", true, true);
    }

    public static boolean isChatActivityObserverByLiveEnabled() {
        return readSwitch("chat_activity_observer_by_live_android", true, true);
    }

    public static boolean isImmerseContainerCornerEnabled() {
        return readSwitch("immerse_container_corner_android", true, true);
    }

    public static boolean isMsgVoaMenuExtEnabled() {
        return readSwitch("is_msg_voa_menu_ext_android", true, true);
    }

    /**
     * Like every readSwitch accessor except isAtRoleEnabled, this queries the config service on
     * each call. A caller on a hot path therefore pays for one lookup per call.
     */
    public static boolean isEnableCardSizeChangeOptEnabled() {
        return readSwitch("enable_card_size_change_opt_android", true, true);
    }
}
