/*
 * Answers feature-gate questions for the messaging code through static lookups that return
 * booleans, numbers or strings. Each lookup reads one or more remote switches, local config keys,
 * feature switches, resource booleans, a realm value or the OS version, and combines them with &&
 * or ||. Switches of the "im" module go through getImBoolean, which drops empty keys, or through
 * isImSwitchOn, which also logs in debug builds. Other flags call GaeaConfigInterface,
 * ConfigInterface, MainModuleInterface, FeatureSwitchInterface, ContactInterface or RealmInterface
 * directly. The only shared state is two static fields that lazily cache the results of
 * getVideoConfigObject and isChatPageHeightChangeFixEnabled; nothing else is kept between calls,
 * so the methods can be called in any order.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.dingtalk.config.base.ConfigInterface;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.ConfigKey;
import com.alibaba.android.dingtalk.config.base.constant.GaeaConfigKey;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.FeatureSwitchInterface;
import com.alibaba.android.dingtalkim.base.config.ConversationPlusConfig;
import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.android.dingtalkim.imtools.EduGroupUtils;
import com.alibaba.android.rimet.realm.RealmInterface;
import com.alibaba.android.task.base.interfaces.TaskInterface;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;
import com.alibaba.wukong.im.Conversation;

/**
 * Holds only static members. Apart from the two cached values below, every answer is computed from
 * whatever its sources return at the moment of the call, so callers should not keep a result if
 * they need to follow switch changes.
 */
public final class ImFeatureFlags {

    /**
     * Cache for getVideoConfigObject. Null or empty means not loaded yet, so an empty config value
     * is fetched again on every call instead of being cached. It is volatile, so a value stored by
     * one thread is visible to readers on other threads.
     */
    private static volatile String videoConfigObject;
    /**
     * Three states for isChatPageHeightChangeFixEnabled: null until the first call, then TRUE or
     * FALSE for as long as the class stays loaded. A boxed Boolean is used so that "not read yet"
     * can be told apart from a stored false.
     */
    private static volatile Boolean chatPageHeightChangeFix;

    /**
     * Returns true unconditionally and consults no config, so any branch a caller guards with it
     * always runs.
     */
    public static boolean isSupported() {
        return true;
    }

    // Reads a gray switch of the "im" module; empty keys are always off.
    public static boolean getImBoolean(String str, boolean defaultValue, boolean fallback) {
        // TextUtils.isEmpty covers both null and "", and the return happens before any config
        // lookup, so neither default argument applies to such keys; for example getImBoolean("",
        // true, true) is still false.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Both booleans are passed to getModuleBoolean in their given order without change.
        // Callers here pick different pairs, such as (false, true), (false, false) or (true,
        // true), so copying a neighbouring flag means copying its exact pair.
        return GaeaConfigInterface.getInstance().getModuleBoolean("im", str, defaultValue, fallback);
    }

    /**
     * Equals getImBoolean(str, false, true) plus a debug log. Moving a flag between this helper
     * and a direct getImBoolean call with that same pair changes only logging, never the result.
     */
    private static boolean isImSwitchOn(String str) {
        boolean value = getImBoolean(str, false, true);
        // In debug builds each call writes an error-level line under the tag "IMGrayUtil" that
        // holds the key and the result, e.g. "getBoolean: key = chat_jitter_android,value =
        // false". Frequently called flags therefore produce one log line per call.
        if (DebugFlags.isDebug()) {
            Log.e("IMGrayUtil", "getBoolean: key = " + str + ",value = " + value);
        }
        return value;
    }

    public static boolean isChatTextNickSpanOptEnabled() {
        return getImBoolean("chat_text_nick_span_opt_android", false, true);
    }

    public static boolean isAttendanceWeexToNativeEnabled(Conversation conversation) {
        // The && short-circuits, so ConversationUtils.isAttendanceConversation runs only after the
        // switch has come back true; with the switch off, the conversation is never inspected.
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.ATTENDANCE_WEEX_TO_NATIVE, false) && ConversationUtils.isAttendanceConversation(conversation);
    }

    public static boolean isMsgSendFailFirstRetryEnabled() {
        return getImBoolean("msg_send_fail_first_retry_android", false, true);
    }

    public static boolean isUpAndDownOrgEnabled() {
        return getImBoolean("up_and_down_org_android", false, true);
    }

    public static boolean isTextEmotionV4Enabled() {
        return getImBoolean("text_emotion_v4_enable_android", false, true);
    }

    public static boolean isSearchIntentRecognizeEnabled() {
        // Either key is enough. Turning on only SEARCH_ENABLE_INTENT_RECOGNIZE_V2 makes this
        // method true as well, because the second operand is the same lookup that
        // isSearchIntentRecognizeV2Enabled performs.
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.SEARCH_ENABLE_INTENT_RECOGNIZE, false) || isSearchIntentRecognizeV2Enabled();
    }

    public static boolean isSearchIntentRecognizeV2Enabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.SEARCH_ENABLE_INTENT_RECOGNIZE_V2, false);
    }

    public static boolean isSearchIntentAuthorizeDialogEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.SEARCH_ENABLE_INTENT_RECOGNIZE_AUTHORIZE_DIALOG, false);
    }

    public static boolean isForwardSupportHideNewChatEnabled() {
        // Passes false for both arguments of getImBoolean, unlike the (false, true) pair used by
        // most nearby "im" switches.
        return getImBoolean("forward_support_hide_new_chat_android", false, false);
    }

    public static boolean isEmotionMonitorEnabled() {
        // Goes through isImSwitchOn, so debug builds log each read of this key.
        return isImSwitchOn("emotion_monitor_android");
    }

    public static boolean isLargeTextMsgNoBgEnabled() {
        // Passes true for both arguments, so this switch starts from the opposite value of most
        // neighbouring flags whenever the module gives no value of its own.
        return getImBoolean("large_text_msg_no_bg_android", true, true);
    }

    public static boolean isAnthorHighlightSupportEnabled() {
        return getImBoolean("is_support_anthor_highlight_android", false, true);
    }

    public static boolean isChatDarkThemeCheckEnabled() {
        // Two independent sources are ORed. The "chat_enable_chat_check_dark_theme" key of
        // MainModuleInterface is read only when the Gaea key is false, so either source alone
        // turns the check on.
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.IM_CHAT_ENABLE_CHECK_DARK_THEME, false) || MainModuleInterface.getInstance().getBoolean("im", "chat_enable_chat_check_dark_theme", false);
    }

    public static boolean isChatDarkThemeFixEnabled() {
        // Follows the same OR pattern as the dark-theme check above but uses the "fix" keys, so
        // the check and the fix can be turned on separately.
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.IM_CHAT_ENABLE_FIX_DARK_THEME, false) || MainModuleInterface.getInstance().getBoolean("im", "chat_enable_chat_fix_dark_theme", false);
    }

    public static boolean isDouTuEmotionEnabled() {
        // Both gates must hold: the "im" module switch "support_dui_emotion" from
        // ContactInterface, and then the "f_im_emotion_doutu" feature switch. The feature switch
        // is not queried when the module switch is off.
        return ContactInterface.getInstance().isModuleSwitchOn("im", "support_dui_emotion") && FeatureSwitchInterface.getInstance().isEnabled("f_im_emotion_doutu");
    }

    public static boolean isSearchUpgradeMsgRecallTypeEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.SEARCH_UPGRADE_MSG_RECALL_TYPE, false);
    }

    /** Whether a forward carries its biz type and media id. */
    public static boolean isForwardExtraInfoEnabled() {
        return getImBoolean("forward_extra_info_android", false, true);
    }

    public static boolean isForwardPageAddRecentForwardEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.FORWARD_PAGE_ADD_RECENT_FORWARD, false);
    }

    public static boolean isRichTextAtEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.RICH_TEXT_AT_ENABLE, false);
    }

    public static boolean isShowSmartGroupEnabled() {
        // Reads the is_show_smart_group resource boolean with default true; isSmartGroupShown
        // below performs the identical lookup, so both names always agree.
        return ResourceFlags.getBoolean(R.bool.is_show_smart_group, true);
    }

    public static boolean isSmartGroupShown() {
        return ResourceFlags.getBoolean(R.bool.is_show_smart_group, true);
    }

    public static boolean isMsgVoaEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.MSG_VOA_ENABLE, false);
    }

    public static boolean isChatToolbarPreloadEnabled() {
        // Uses the static readModuleBoolean helper, which takes the instance, the module, the key
        // and a single default (true here), instead of the two-boolean getModuleBoolean form.
        return GaeaConfigInterface.readModuleBoolean(GaeaConfigInterface.getInstance(), "im", "chat_toolbar_preload_android", true);
    }

    public static boolean isChatToolbarMenuEnabled() {
        return getImBoolean("chat_toolbar_menu_android", false, true);
    }

    public static boolean isChatToolbarMenuMoreStickyEnabled() {
        return getImBoolean("chat_toolbar_menu_more_sticky_android", false, false);
    }

    public static boolean isSmartCategoryEnabled() {
        // Comes from a resource boolean with default true, not from remote config, so only a
        // resource change can alter it.
        return ResourceFlags.getBoolean(R.bool.is_smart_category_enable, true);
    }

    public static boolean isRealmVoiceAssistantEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.REALM_VOICE_ASSISTANT_ENABLE, false);
    }

    public static boolean isInteractiveCardAggregationEnabled() {
        return isImSwitchOn("interactive_card_aggregation_v2_enable_android");
    }

    public static boolean isRedEnvelopeBannerTipsEnabled() {
        // Requires the "enterprise_redenvelope_banner_tips" module key and then the
        // "f_im_zxhb_mark_readed" feature switch; the feature switch is not read when the first is
        // false.
        return MainModuleInterface.getInstance().getBoolean("im", "enterprise_redenvelope_banner_tips", false) && FeatureSwitchInterface.getInstance().isEnabled("f_im_zxhb_mark_readed");
    }

    public static boolean isTransactionTooLargeAvoidEnabled() {
        // Local ConfigInterface key whose default argument is true, so the avoidance stays on
        // unless the key is explicitly set to false.
        return ConfigInterface.getInstance().getBoolean(ConfigKey.TRANSACTION_TOO_LARGE_EXCEPTION_AVOID, true);
    }

    public static boolean isNotificationCountLimited() {
        // On a non-tablet device this returns false without reading the "general" module key; on
        // tablets the key decides, with default true.
        return LaunchFeatureFlags.isTablet() && GaeaConfigInterface.readModuleBoolean(GaeaConfigInterface.getInstance(), "general", "is_limit_notification_count", true);
    }

    public static boolean isRealmForwardAccurateRangeEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.REALM_FORWARD_ACCURATE_RANGE, false);
    }

    public static boolean isMessageMenuOpenSpaceFolderEnabled() {
        return GaeaConfigInterface.readModuleBoolean(GaeaConfigInterface.getInstance(), "im", "message_menu_show_open_space_folder_android", false);
    }

    public static boolean shouldShowEduMsgRead(long orgId) {
        // Negates an org-scoped "disable" key whose default is false, so read status is shown
        // unless the given org explicitly disables it. For example, an org without the key gives
        // !false = true.
        return !GaeaConfigInterface.getInstance().getOrgBoolean(GaeaConfigKey.EDU_MSG_ALL_SHOW_READ_DISABLE, orgId, false);
    }

    public static boolean isMsgFileContentStatusCheckEnabled() {
        // Passes (true, false), the reverse of the common (false, true) pair.
        return getImBoolean("msg_enable_file_content_status_check_android", true, false);
    }

    public static boolean isOaForwardPermissionEnabled() {
        return MainModuleInterface.getInstance().getBoolean("im", "msg_oa_forward_permission", false) && FeatureSwitchInterface.getInstance().isEnabled("f_msg_oa_forward_permission");
    }

    public static boolean isHideRealmFileHistoryEnabled() {
        return getImBoolean("is_hide_realm_file_history_android", false, true);
    }

    public static boolean isGifSearchReplaceEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.GIF_SEARCH_REPLACE, false);
    }

    public static boolean isSystemShareToDingTalkOptEnabled() {
        // Default argument true: the optimisation stays on unless the key is set to false.
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.IM_SYSTEM_SHARE_TO_DINGTALK_OPT, true);
    }

    public static boolean isLatestImageModifyOrderEnabled() {
        // The support check in LaunchFeatureFlags runs first; only when it passes is the "im"
        // module key read, with both arguments true.
        return LaunchFeatureFlags.isImageModifyOrderSupported() && GaeaConfigInterface.getInstance().getModuleBoolean("im", "query_latest_image_use_modify_order_android", true, true);
    }

    public static boolean isChatPageHeightChangeFixEnabled() {
        // Check-then-set without a lock: two threads arriving together may both read config and
        // both store a value, and the later store wins. After any store, changes to
        // IM_ENTER_CHAT_PAGE_HEIGHT_CHANGE_FIX are no longer seen while the class stays loaded.
        if (chatPageHeightChangeFix == null) {
            chatPageHeightChangeFix = Boolean.valueOf(GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.IM_ENTER_CHAT_PAGE_HEIGHT_CHANGE_FIX, false));
        }
        // Unboxing is possible here because every path through the branch above leaves the field
        // non-null.
        return chatPageHeightChangeFix.booleanValue();
    }

    public static boolean isTopicDetailPageV3Enabled() {
        return getImBoolean("topic_detail_page_v3_enable_android", false, true);
    }

    public static boolean isInteractiveCardTopicEnabled() {
        // FeatureConfig.isTopicEnabled gates the switch: with topics off, the "im" key is not read
        // and the answer is false.
        return FeatureConfig.isTopicEnabled() && getImBoolean("interactive_card_topic_enable_android", false, true);
    }

    public static boolean isSessionItemTimeDisplayV2Enabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.SESSION_ITEM_TIME_DISPLAY_V2, false);
    }

    public static boolean isImFilePlaceholderEnabled() {
        // Default argument true, unlike most Gaea keys in this class, which default to false.
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.IM_FILE_PLACEHOLDER_ENABLE, true);
    }

    public static boolean isDynamicEmotionEnabled() {
        return ConfigInterface.getInstance().getBoolean(ConfigKey.DYNAMIC_EMOTION, false);
    }

    public static boolean isRichTextNewEditPageEnabled() {
        // (false, false) pair; the rich-text switches around it use it as well, while others use
        // (false, true).
        return getImBoolean("rich_text_new_edit_page_android", false, false);
    }

    public static boolean isRichTextEditorOfflineEnabled() {
        return getImBoolean("enable_richtext_editor_offline_android", false, false);
    }

    public static boolean isNewMessageFavoriteSupported() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.NEW_MESSAGE_FAVORITE_SUPPORT_0422, false);
    }

    public static boolean isImMessageAuditEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.IM_MESSAGE_AUDIT_ENABLE, false);
    }

    public static boolean isLeaveEncryptOrgKeepHistoryEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.LEAVE_ENCRYPT_ORG_KEEP_CHAT_HISTORY, false);
    }

    public static boolean isSelectEmotionMultiSkinEnabled() {
        // Requires multi-skin support from DisplayUtils before the "im" module key is read with
        // default false.
        return DisplayUtils.isMultiSkinEnabled() && GaeaConfigInterface.readModuleBoolean(GaeaConfigInterface.getInstance(), "im", "select_emotion_dialog_multi_skin_gray_android", false);
    }

    public static boolean isFileExpiredEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.FILE_EXPIRED, false);
    }

    public static boolean isClassroomOnlineCoachSpaceFileEntryEnabled() {
        // Reads the "conf" module, not "im", so it sits under a different module namespace from
        // the other entry flags here.
        return GaeaConfigInterface.readModuleBoolean(GaeaConfigInterface.getInstance(), "conf", "classroom_online_coach_space_file_entry_android", false);
    }

    public static boolean isGroupRoleFeatureEnabled() {
        // The second key defaults to true, so this is true unless GROUP_ROLE_FEATURE_ENABLE is
        // false and GROUP_ROLE2_WITH_ORG_FEATURE_ENABLE is explicitly false as well.
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.GROUP_ROLE_FEATURE_ENABLE, false) || GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.GROUP_ROLE2_WITH_ORG_FEATURE_ENABLE, true);
    }

    public static boolean isGroupRole2Enabled(Conversation conversation) {
        // The org id is taken before the checks because both later branches that use a key scoped
        // to one org need it.
        long orgId = ConversationUtils.getOrgId(conversation);
        // The education test comes first, so an education group always uses the education key,
        // with default false, even when it has a positive org id.
        if (EduGroupUtils.isEduGroup(conversation)) {
            return GaeaConfigInterface.getInstance().getOrgBoolean(GaeaConfigKey.GROUP_ROLE2_EDU_FEATURE_ENABLE, orgId, false);
        }
        // Only a strictly positive org id selects the org-scoped key with default true. An id of 0
        // or a negative id falls through to the global no-org key; for example, a non-education
        // conversation with org id 0 reads GROUP_ROLE2_NO_ORG_FEATURE_ENABLE.
        if (orgId > 0) {
            return GaeaConfigInterface.getInstance().getOrgBoolean(GaeaConfigKey.GROUP_ROLE2_WITH_ORG_FEATURE_ENABLE, orgId, true);
        }
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.GROUP_ROLE2_NO_ORG_FEATURE_ENABLE, true);
    }

    public static boolean isConversationAliasEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.CONVERSATION_ALIAS, false);
    }

    public static boolean isLocationShareCompatEnabled() {
        // On SDK 23 and above this is always true whatever the switch says, but the switch is
        // still read first because it is the left operand of ||. Below SDK 23 the switch alone
        // decides.
        return getImBoolean("location_share_compat_android", false, true) || android.os.Build.VERSION.SDK_INT >= 23;
    }

    public static boolean isPcStateFeatureEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.ENABLE_PC_STATE_FEATURE_ANDROID, false);
    }

    public static boolean isEnterpriseGroupExtraInviteEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.ENTERPRISE_GROUP_EXTRA_INVITE_ENABLE, false);
    }

    public static boolean isLongTextTransferToDocEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.LONG_TEXT_TRANSFER_TO_DOC, false);
    }

    public static boolean isChatMsgHistoryRecoveryAvailable() {
        // Whenever isLeaveEncryptOrgKeepHistoryEnabled is true, history recovery counts as
        // available without CHAT_MSG_HISTORY_RECOVERY being read.
        return isLeaveEncryptOrgKeepHistoryEnabled() || GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.CHAT_MSG_HISTORY_RECOVERY, false);
    }

    public static boolean isMixTextLinkCardEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.IM_MIX_TEXT_LINK_CARD, false);
    }

    public static boolean isAtAllDingAndAnnouncementEnabled() {
        return isImSwitchOn("at_all_ding_and_announcement_android");
    }

    public static boolean isFineCardForwardEnabled() {
        // Reads MainModuleInterface directly with default false and, unlike the similar forward
        // flags, has no feature-switch gate.
        return MainModuleInterface.getInstance().getBoolean("im", "message_fine_card_forward", false);
    }

    public static boolean isImChatCloudDraftEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.IM_CHAT_CLOUD_DRAFT_ENABLE, false);
    }

    public static boolean isCanSpaceLinkSaveToDocEnabled() {
        return getImBoolean("can_space_link_save_to_doc_android", false, false);
    }

    public static boolean isCspaceCustomEncryptInfoEnabled() {
        return getImBoolean("can_cspace_show_custom_encrypt_info_android", false, false);
    }

    public static boolean isChatLongClickMenuOptimizeEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.IM_CHAT_LONG_CLICK_MENU_OPTIMIZE, false);
    }

    public static boolean isChatTemplateEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.IM_CHAT_TEMPLATE_ENABLE, false);
    }

    public static boolean isChatTemplateForEduGroup(Conversation conversation) {
        // Needs both the global template key and an education class group; for a conversation that
        // is not a class group the result is false even when templates are on.
        return isChatTemplateEnabled() && EduGroupUtils.isEduClassGroup(conversation);
    }

    public static boolean isImTopInteractionRedPacketEnabled() {
        // ConfigInterface key with default true, so the red packet entry stays on unless the key
        // is set to false.
        return ConfigInterface.getInstance().getBoolean(ConfigKey.IM_TOP_INTERACTION_RED_PACKET, true);
    }

    public static boolean isForwardSelectGroupOrderByCreate() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.FORWARD_SELECT_GROUP_ORDER_BY_CREATE, false);
    }

    public static boolean isInteractiveCardStrokeUpdateEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.IM_DINGTALK_X_INTERACTIVE_CARD_STROKE_UPDATE_ENABLE, false);
    }

    public static boolean isRichTextEntranceOptEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.IM_RICH_TEXT_ENTRANCE_OPT_ENABLE, false);
    }

    public static boolean isSpaceAndFileEntryEnabled() {
        // Both the Space and the File plus-panel entries must be enabled; the File entry is
        // checked only if Space passes.
        return PlusEntryUtils.isEntryEnabled(ConversationPlusConfig.EntryType.Space) && PlusEntryUtils.isEntryEnabled(ConversationPlusConfig.EntryType.File);
    }

    public static boolean isChatMsgActivityForwardOptEnabled() {
        return getImBoolean("chat_msg_activity_forward_opt_android", false, true);
    }

    public static boolean isPhotoObjectCidOptEnabled() {
        // Turning on the forward optimisation also turns this on; "photo_object_cid_opt_android"
        // matters only while that optimisation is off.
        return isChatMsgActivityForwardOptEnabled() || getImBoolean("photo_object_cid_opt_android", false, true);
    }

    public static boolean isFeatureConfigEnabled() {
        return FeatureConfig.isEnabled();
    }

    public static boolean isClearCommonResponseAtMapEnabled() {
        return ConfigInterface.getInstance().getBoolean(ConfigKey.CLEAR_COMMON_RESPONSE_ATMAP, false);
    }

    public static long getImageCompressLimitSize() {
        // An empty string is the "not set" marker here, so a missing key and a key set to "" both
        // lead to the 1048576 default below.
        String value = MainModuleInterface.getInstance().getString("im", "msg_image_need_compress_limit_size", "");
        if (!TextUtils.isEmpty(value)) {
            // Text the parser cannot read gives its fallback of 0, which the floor below then
            // raises.
            long size = NumberParser.parseLong(value, 0L);
            // Lower bound of 153600 with no upper bound. Examples: "100000" gives 153600,
            // "2000000" gives 2000000, and the 0 fallback also gives 153600.
            return size < 153600L ? 153600L : size;
        }
        return 1048576L;
    }

    public static long getImageWithAttachmentLimitSize() {
        // Same shape as getImageCompressLimitSize, but with its own key, floor and default.
        String value = MainModuleInterface.getInstance().getString("im", "msg_image_with_attachment_limit_size", "");
        if (!TextUtils.isEmpty(value)) {
            long size = NumberParser.parseLong(value, 0L);
            // Lower bound of 1048576, for example "500000" gives 1048576 and "5000000" stays
            // 5000000; an unset key skips this and returns 3698688, which lies above the floor.
            return size < 1048576L ? 1048576L : size;
        }
        return 3698688L;
    }

    public static boolean isAtStatusOptimizeEnabled() {
        return MainModuleInterface.getInstance().getBoolean("im", "and_message_at_status_optimize", false);
    }

    public static boolean isScreenShotShareEnabled() {
        return ConfigInterface.getInstance().getBoolean(ConfigKey.SCREEN_SHOT_SHARE, false);
    }

    public static boolean isOrgWikiSwitchEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.KEY_ENABLE_ORG_WIKI_SWITCH, false);
    }

    public static boolean isOrgWikiPersonalEnabled() {
        return GaeaConfigInterface.readModuleBoolean(GaeaConfigInterface.getInstance(), "general", "org_wiki_personal_enable", true);
    }

    public static boolean isForwardAppendAtSupported() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.FORWARD_APPEND_SUPPORT_AT, false);
    }

    public static boolean isNoteSupportMultiEnabled() {
        return isImSwitchOn("note_support_multi_android");
    }

    public static boolean isMsgToNoteUpgradeEnabled() {
        return isImSwitchOn("msg_to_note_upgrade_android");
    }

    public static boolean isHomeAutoLaunchGuideSessionHeaderEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.HOME_AUTOLAUNCH_GUIDE_SESSION_HEADER_ENABLE, false);
    }

    public static boolean isSessionFragmentStateFixEnabled() {
        return isImSwitchOn("session_fragment_state_fix_android");
    }

    public static boolean isShowNpsByAddMemberEnabled() {
        return getImBoolean("show_nps_by_add_member_enable_android", false, true);
    }

    public static boolean isShowNpsByMoreMemberEnabled() {
        return getImBoolean("show_nps_by_more_member_enable_android", false, true);
    }

    public static boolean isMenuHeaderTabEnabled() {
        // Needs at least one header-tab switch (v3 is read first, then v2) and also the
        // text-emotion v4 switch. For example, v3 off, v2 on and v4 on gives true, while v4 off
        // gives false whatever the tab switches say.
        return (getImBoolean("menu_header_tab_enable_v3_android", false, true) || getImBoolean("menu_header_tab_enable_v2_android", false, true)) && isTextEmotionV4Enabled();
    }

    public static boolean isShowNpsByMenuEnabled() {
        return getImBoolean("show_nps_by_menu_enable_android", false, true);
    }

    public static boolean isCryptDirOptEnabled() {
        return getImBoolean("is_crypt_dir_opt_android", false, true);
    }

    public static boolean isMarkdownUnsupportLinkOptEnabled() {
        // The "f_im_markdown_unsupport_link_opt_enable" feature switch is read first; the module
        // key is read only if it is on.
        return FeatureSwitchInterface.getInstance().isEnabled("f_im_markdown_unsupport_link_opt_enable") && MainModuleInterface.getInstance().getBoolean("im", "markdown_unsupport_link_optimization", false);
    }

    public static boolean isUpgradeConversationMsgFilterEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.UPGRADE_CONVERSATION_MSG_FILTER, false);
    }

    public static boolean isImNotificationSettingV2Enabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.IM_NOTIFICATION_SETTING_V2, false);
    }

    public static boolean isRichTextV2AtOptEnabled() {
        return getImBoolean("rich_text_v2_at_opt_android", false, false);
    }

    public static boolean isCombineChatSceneEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.COMBINE_CHAT_SCENE, false);
    }

    public static boolean isChatSceneBirthdayAnimatorEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.CHAT_SCENE_BIRTHDAY_ANIMATOR, false);
    }

    public static boolean isSettingV3LayoutEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.ENABLE_SETTING_V3_LAYOUT, false);
    }

    public static boolean isSettingV3LayoutActive() {
        // Reads the same key with the same default as isSettingV3LayoutEnabled, so the two methods
        // always return the same value.
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.ENABLE_SETTING_V3_LAYOUT, false);
    }

    public static boolean isSettingV3MsgEnabled() {
        // Reads the "general" module, not "im", with the (false, true) pair.
        return GaeaConfigInterface.getInstance().getModuleBoolean("general", "enable_setting_v3_msg_android", false, true);
    }

    public static boolean isChatNotificationGuideEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.IM_CHAT_NOTIFICATION_GUIDE, false);
    }

    public static boolean isReplayAndPreviewMsgVideoSizeHideEnabled() {
        // Needs both switches, and the first is the same key that isMsgVideoSizeHideEnabled reads.
        // In debug builds up to two log lines are written per call, and only one when the first
        // switch is off.
        return isImSwitchOn("enable_msg_video_size_hide_android") && isImSwitchOn("enable_replay_and_preview_msg_video_size_hide_android");
    }

    public static boolean isSearchFixVideoSearchEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.SEARCH_IS_FIX_VIDEO_SEARCH, false);
    }

    public static boolean isSessionStickTopViewLazyInitEnabled() {
        return getImBoolean("session_stick_top_view_lazy_init_android", false, true);
    }

    public static boolean isCspaceMessagePreviewCenterFixEnabled() {
        return GaeaConfigInterface.readModuleBoolean(GaeaConfigInterface.getInstance(), "im", "fix_cspace_message_preview_center_android", false);
    }

    public static boolean isMailAttachmentTransferSnackbarEnabled() {
        // Uses a default of true, unlike the neighbouring readModuleBoolean flags, which default
        // to false.
        return GaeaConfigInterface.readModuleBoolean(GaeaConfigInterface.getInstance(), "im", "mail_attachment_transfer_snackbar_missing_android", true);
    }

    public static boolean isServiceGroupQuickOperateMenuEnabled() {
        return isImSwitchOn("service_group_show_quick_operate_menu_android");
    }

    public static boolean isGroupMemberExceptionAlarmEnabled() {
        return getImBoolean("group_member_exception_alarm_android", false, true);
    }

    public static boolean isGroupMemberExceptionAlarmStatisticEnabled() {
        return getImBoolean("group_member_exception_alarm_statistic_android", false, true);
    }

    public static boolean isStatisticGroupMemberLoadEnabled() {
        return getImBoolean("statistic_group_member_load_android", false, true);
    }

    public static boolean isCombinedMsgSenderInfoOptV2Enabled() {
        return getImBoolean("combined_msg_sender_info_opt_v2_android", false, true);
    }

    public static boolean isNormalGroupCreateOrgEnabled() {
        return getImBoolean("normal_group_create_org_android", false, true);
    }

    public static boolean isNotificationDesSupportMoreMsgEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.NOTIFICATION_DES_SUPPORT_MORE_MSG, false);
    }

    public static boolean isClassroomOnlineCoachSinglechatEntryEnabled() {
        return GaeaConfigInterface.readModuleBoolean(GaeaConfigInterface.getInstance(), "conf", "classroom_online_coach_singlechat_entry_android", false);
    }

    public static boolean isCardMsgWatermarkEnabled() {
        return getImBoolean("card_msg_watermark_enable_android", false, true);
    }

    public static boolean isSpaceMsgShowSave2DocEnabled() {
        return GaeaConfigInterface.getInstance().getModuleBoolean("im", "enable_space_msg_show_save2doc_in_bottom_android", false, true);
    }

    public static boolean isNavToConvPageOptV3Enabled() {
        return isImSwitchOn("nav_to_conv_page_opt_v3_android");
    }

    public static boolean isPluginForwardPageHeaderEnabled() {
        return getImBoolean("plugin_forward_page_header_android", false, true);
    }

    public static boolean isSpaceFileMessageSetTopEnabled() {
        return getImBoolean("can_space_file_message_set_top_android", false, false);
    }

    public static boolean isSpaceFileExpiredOptEnabled() {
        return getImBoolean("is_space_file_expired_opt_android", false, false);
    }

    public static boolean isAudioPlayOnEarphoneOptEnabled() {
        // Both arguments are true, so the earphone optimisation starts on when the module gives no
        // value of its own.
        return GaeaConfigInterface.getInstance().getModuleBoolean("im", "is_audio_play_on_earphone_opt_android", true, true);
    }

    public static boolean isHeaderDocBadgeEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.HEADER_DOC_BADGE, false);
    }

    public static boolean isEmojiEllipsizeEndOptEnabled() {
        return isImSwitchOn("emoji_ellipsize_end_opt_android");
    }

    public static boolean isCreateGroup0328OptEnabled() {
        return getImBoolean("is_create_group_0328_opt_android", false, true);
    }

    public static boolean isMsgMoreMenuReportEnabled() {
        return getImBoolean("is_msg_more_menu_report_enable_android", false, true);
    }

    public static boolean isRobotMarketSupportSearchEnabled() {
        return getImBoolean("robot_market_support_search_android", false, true);
    }

    public static String getVideoConfigObject() {
        // Only a non-empty result is kept: a null or empty config value leaves the field empty, so
        // the next call asks ConfigInterface again. Once a non-empty string is stored, later
        // config changes are not seen while the class stays loaded.
        if (TextUtils.isEmpty(videoConfigObject)) {
            videoConfigObject = ConfigInterface.getInstance().getString(ConfigKey.VIDEO_SHOOTING_VIDEO_CONFIG_OBJECT, "");
        }
        return videoConfigObject;
    }

    public static int getVideoPixelsRecordLevel() {
        // Read on every call, with no caching, unlike getVideoConfigObject.
        String value = ConfigInterface.getInstance().getString(ConfigKey.VIDEO_SHOOTING_VIDEO_PIXELS_RECORD_LEVEL, "");
        if (!TextUtils.isEmpty(value)) {
            // Parsed without range checks: "3" gives 3, a negative number stays negative, and text
            // that cannot be parsed gives the 0 fallback, the same as an empty value.
            return NumberParser.parseInt(value, 0);
        }
        return 0;
    }

    public static boolean isVideoShootingLandscapeAdaptEnabled() {
        return ConfigInterface.getInstance().getBoolean(ConfigKey.VIDEO_SHOOTING_LANDSCAPE_ADAPT_ENABLE, true);
    }

    public static boolean isFilePathFromUriOptimizeEnabled() {
        return GaeaConfigInterface.readModuleBoolean(GaeaConfigInterface.getInstance(), "im", "get_file_path_from_uri_optimize_android", false);
    }

    public static boolean isRichTextImagePreOptEnabled() {
        return getImBoolean("enable_rich_text_image_pre_opt0707_android", false, true) && GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.PHOTO_OBJECT_EQUALS_OPT, false);
    }

    public static boolean isAlipayGroupSettingEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.IM_ALIPAY_GROUP_SETTING_ENABLE, false);
    }

    public static boolean isNav2ConversationOptV2Enabled() {
        return getImBoolean("nav2conversation_opt_v2_android", false, false);
    }

    public static boolean isEncryptMsgLeaveOrgOptEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.ENCRYPT_MSG_LEAVE_ORG_OPT, false);
    }

    public static boolean isChatGroupSettingsBotsCacheEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.CHAT_GROUP_SETTINGS_BOTS_CACHE_ENABLE, false);
    }

    public static boolean isGroupNoteInputEnabled(Conversation conversation) {
        // An education group with EDU_GROUP_NOTE_INPUT_ENABLE on is allowed at once, before the
        // null check below is reached.
        if (EduGroupUtils.isEduGroup(conversation) && ConfigInterface.getInstance().getBoolean(ConfigKey.EDU_GROUP_NOTE_INPUT_ENABLE, false)) {
            return true;
        }
        // Otherwise the global key must be on and the conversation must be non-null, of type 2 and
        // not special; for example, a type-2 special group is refused even with the key on.
        if (ConfigInterface.getInstance().getBoolean(ConfigKey.GROUP_NOTE_INPUT_ENABLE, false) && conversation != null && 2 == conversation.type() && !ConversationUtils.isSpecialGroup(conversation)) {
            return true;
        }
        return false;
    }

    public static boolean isGroupNoteTextEnabled(Conversation conversation) {
        // The same education shortcut as in isGroupNoteInputEnabled, but with the text key.
        if (EduGroupUtils.isEduGroup(conversation) && ConfigInterface.getInstance().getBoolean(ConfigKey.EDU_GROUP_NOTE_TEXT_ENABLE, false)) {
            return true;
        }
        // The non-education path reads no config at all, so any non-null type-2 conversation that
        // is not special is allowed, while null and other types are refused.
        return conversation != null && 2 == conversation.type() && !ConversationUtils.isSpecialGroup(conversation);
    }

    public static boolean isFuncAccountV3NoticeEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.FUNC_ACCOUNT_V3_NOTICE, false);
    }

    public static boolean isFuncAccountV3OrgEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.FUNC_ACCOUNT_V3_ORG, false);
    }

    public static boolean isFuncAccountV3OfflineWorkEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.FUNC_ACCOUNT_V3_OFFLINE_WORK, false);
    }

    public static boolean isFuncAccountClosePushSysMsgEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.FUNC_ACCOUNT_CLOSE_PUSH_SYS_MSG, false);
    }

    public static boolean isNotifyManageEntranceEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.NOTIFY_MANAGE_ENTRANCE, false);
    }

    public static boolean isGroupRoleOpt419Enabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.GROUP_ROLE_OPT_419, false);
    }

    public static boolean isGroupIconUpgradeEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.GROUP_ICON_UPGRADE, false);
    }

    public static boolean isSearchRecommendGroupMemberEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.SEARCH_RECOMMEND_GROUP_MEMBER_V3, false);
    }

    public static boolean isMemberVersionSupportCmdEnabled() {
        // Logged through isImSwitchOn in debug builds.
        return isImSwitchOn("member_version_support_cmd_android");
    }

    public static boolean isExpiredFileMessageForbidDownload() {
        return getImBoolean("expired_file_message_forbid_download", false, true);
    }

    public static boolean isChatSecurityUeOptEnabled() {
        // The module key "chat_safety_ue_opt" is read first, and the
        // "f_switch_chat_security_ue_opt_enable" feature switch only if that key is on.
        return MainModuleInterface.getInstance().getBoolean("im", "chat_safety_ue_opt", false) && FeatureSwitchInterface.getInstance().isEnabled("f_switch_chat_security_ue_opt_enable");
    }

    public static boolean isOaConvNoCheckEnabled() {
        return isImSwitchOn("is_oa_conv_no_check_android");
    }

    public static boolean isChatSendEmotionOptEnabled() {
        // The (true, true) pair makes this start on, unlike most switches in this class.
        return getImBoolean("is_chat_send_emotion_opt_android", true, true);
    }

    public static boolean isGetOffWorkModeNotificationEnabled() {
        return getImBoolean("is_get_off_work_mode_notification_v1_android", false, true);
    }

    public static boolean isPictureChooseAlbumV2Enabled() {
        return ConfigInterface.getInstance().getBoolean(ConfigKey.PICTURE_CHOOSE_USE_ALUBM_V2, false);
    }

    public static boolean isAtRoleDisplayStringFixEnabled() {
        return getImBoolean("is_at_role_display_string_fix_android", false, true);
    }

    public static boolean isMergeForwardRichTextV2RenderEnabled() {
        return getImBoolean("enable_merge_forward_rich_text_v2_render_android", false, false);
    }

    public static boolean isMsgToHotV2Enabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.MSG_TO_HOT_V2, false);
    }

    public static boolean isDisableProximitySensorOnPadEnabled() {
        return getImBoolean("disable_proximity_sensor_on_pad_android", false, true);
    }

    public static boolean isGetEncrypAppIdFasterEnabled() {
        return getImBoolean("get_encryp_appid_faster_android", false, true);
    }

    public static boolean isEnterGroupSecurityEnabled() {
        // Delegates to ImSwitchUtils with a Gaea key constant, not a string key of the "im"
        // module.
        return ImSwitchUtils.isSwitchEnabled(GaeaConfigKey.IM_ENTER_GROUP_SECURITY);
    }

    public static boolean isReplyPartOfTextEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.REPLY_PART_OF_TEXT, false);
    }

    public static boolean isOpenMenuVisibleOptEnabled() {
        return isImSwitchOn("open_menu_visible_opt_android");
    }

    public static boolean isBurnChatOptimizeEnabled() {
        // Both the module key and the feature switch must be on; the feature switch is skipped
        // when the module key is off.
        return MainModuleInterface.getInstance().getBoolean("im", "burn_chat_optimize", false) && FeatureSwitchInterface.getInstance().isEnabled("f_burn_chat_optimize");
    }

    public static boolean isTaopaiCompositorDowngradeEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.TAOPAI_COMPOSITOR_DOWNGRADE, false);
    }

    public static boolean isBurnChatUnreadCountFixEnabled() {
        return getImBoolean("burn_chat_unread_count_fix_android", false, true);
    }

    public static boolean isSafeGroupEncryptEnabled() {
        return getImBoolean("safe_group_encrypt_android", false, true);
    }

    public static boolean isOpenMenu0616FeatureV2Enabled() {
        return getImBoolean("open_menu_0616_feature_v2_android", false, false);
    }

    public static boolean isVoiceRecordLazyInitEnabled() {
        return getImBoolean("voice_record_lazy_init_android", false, true);
    }

    public static boolean isCombineVideoNoPreviewFixEnabled() {
        return GaeaConfigInterface.getInstance().getModuleBoolean("im", "combine_video_msg_no_preview_image_fix_android", false, true);
    }

    public static boolean isQuickOperateOrgIdOptEnabled() {
        return isImSwitchOn("quick_operate_org_id_opt_android");
    }

    public static boolean isMsgImgVideoSizeOptEnabled() {
        return isImSwitchOn("enable_msg_img_video_size_optimization_android");
    }

    public static boolean isRichTextPicForwardEnabled() {
        // The rich-text support check comes first; RICH_TEXT_PIC_SUPPORT_FORWARD is read only when
        // it passes.
        return RichTextFlags.isRichTextPicForwardSupported() && GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.RICH_TEXT_PIC_SUPPORT_FORWARD, false);
    }

    public static boolean isUnsafeSpaceFileCheckEnabled() {
        return getImBoolean("enable_unsafe_space_file_check_android", false, false);
    }

    public static boolean isMsgLayoutSettingFlutterEnabled() {
        return GaeaConfigInterface.getInstance().getModuleBoolean("general", "enable_msg_layout_setting_flutter_android", false, true);
    }

    public static boolean isMeChatTipsEnabled() {
        return getImBoolean("me_chat_tips_android", false, false);
    }

    public static boolean isUnreadListFixEnabled() {
        return getImBoolean("unread_list_fix_android", false, true);
    }

    public static boolean isAddAppSortEnabled() {
        return isImSwitchOn("add_app_sort_enable_android");
    }

    public static boolean isMsgVideoSizeHideEnabled() {
        return isImSwitchOn("enable_msg_video_size_hide_android");
    }

    public static boolean isSysFuncAccountPushCloseV3Enabled() {
        return isImSwitchOn("sys_func_account_push_close_v3_android");
    }

    public static boolean isMemberListItemViewActive() {
        // Delegates to isMemberListItemViewOptEnabled, just as isMemberListItemViewEnabled does,
        // so all three names share one switch.
        return isMemberListItemViewOptEnabled();
    }

    public static boolean isMemberListItemViewOptEnabled() {
        return getImBoolean("member_list_item_view_opt_android", false, false);
    }

    public static boolean isEntranceTipsPreLoadEnabled() {
        return getImBoolean("entrance_tips_pre_load_android", false, true);
    }

    public static boolean isMarkdownBubbleBtnEnabled() {
        // FEATURE_MARKDOWN_BUBBLE_BTN defaults to true and MARKDOWN_BUBBLE_BTN to false, so by
        // default the result is false until the second key is set to true.
        return ConfigInterface.getInstance().getBoolean(ConfigKey.FEATURE_MARKDOWN_BUBBLE_BTN, true) && ConfigInterface.getInstance().getBoolean(ConfigKey.MARKDOWN_BUBBLE_BTN, false);
    }

    public static boolean isTaopaiSdkUpgradeEnabled() {
        // The degrade switch overrides everything below: when it is on, the method returns false
        // even in the default environment.
        if (GaeaConfigInterface.getInstance().getModuleBoolean("general", "taopai_camera_degrade_android", false, true)) {
            return false;
        }
        // Without degrade, the default environment alone is enough; otherwise SDK 21 or newer plus
        // the shooting-upgrade key are both needed, and the key is not read below SDK 21.
        return EnvUtils.isTaopaiSdkDefault() || (android.os.Build.VERSION.SDK_INT >= 21 && ConfigInterface.getInstance().getBoolean(ConfigKey.TAOPAI_SDK_UPGRADE_FOR_SHOOTING_ENABLE, false));
    }

    public static boolean isTaopaiCameraV2UpgradeEnabled() {
        // The if/else returns exactly the value of getModuleBoolean, so it behaves like returning
        // that call directly.
        if (GaeaConfigInterface.getInstance().getModuleBoolean("general", "taopai_camera_v2_upgrade_v2_android", false, true)) {
            return true;
        }
        return false;
    }

    public static boolean isTaopaiSdkFullScreenOptEnabled() {
        return ConfigInterface.getInstance().getBoolean(ConfigKey.TAOPAI_SDK_FULL_SCREEN_OPT, false);
    }

    public static boolean shouldShowGroupOrgName() {
        // Negates a "hide" key whose default is false, so the main org name is shown unless the
        // key is set to true.
        return !ConfigInterface.getInstance().getBoolean(ConfigKey.GROUP_CONVERSATION_HIDE_MAIN_ORGNAME, false);
    }

    public static boolean isFixShieldMenuEnabled() {
        return getImBoolean("fix_shield_menu_android", false, true);
    }

    public static boolean isSaveBitmapAlbumFixEnabled() {
        return isImSwitchOn("save_bitmap_album_fix_0728_android");
    }

    public static boolean isFixGroupMemberExceptionEnabled() {
        return getImBoolean("fix_group_member_exception_android", false, true);
    }

    public static boolean isForwardDialogPreviewEnabled() {
        return isImSwitchOn("forward_dialog_preview_android");
    }

    public static boolean isCombineForwardPreviewEnabled() {
        return isImSwitchOn("combine_forward_message_preview_android");
    }

    public static boolean isToolBarShowOptEnabled() {
        return isImSwitchOn("tool_bar_show_opt_android");
    }

    public static boolean isImWeakNetworkOptEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.ENABLE_IM_WEAK_NETWORK_OPT_ANDROID, false);
    }

    public static boolean isMsgMenuExtConfigV1Enabled() {
        return isImSwitchOn("msg_menu_ext_config_v1_android");
    }

    public static boolean isMemberListItemViewEnabled() {
        return isMemberListItemViewOptEnabled();
    }

    public static boolean isTopicInteractionSsbLeakFixEnabled() {
        return isImSwitchOn("topic_interaction_ssb_leak_fix_android");
    }

    public static boolean isForwardDialogVideoPreviewEnabled() {
        return isImSwitchOn("forward_dialog_video_preview_android");
    }

    public static boolean isForwardDialogLinkPreviewEnabled() {
        return isImSwitchOn("forward_dialog_link_preview_android");
    }

    public static boolean isEmotionReplyFailNoticeEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.IM_EMOTION_REPLY_FAIL_NOTICE, false);
    }

    public static boolean isEmotionReplyOptEnabled() {
        return ConfigInterface.getInstance().getBoolean(ConfigKey.EMOTION_REPLY_OPT, false);
    }

    public static boolean isGroupPicMsgRpcEnabled() {
        // Either the first or the second switch enables RPC; the v2 key is read and logged only
        // when the first is off.
        return isImSwitchOn("group_pic_msg_rpc_android") || isImSwitchOn("group_pic_msg_rpc_v2_android");
    }

    public static boolean isOrgEmotionEnabled() {
        // The same OR pattern: the v2 key is consulted only when "org_emotion_android" is off.
        return isImSwitchOn("org_emotion_android") || isImSwitchOn("org_emotion_v2_android");
    }

    public static boolean isTopicInteractionGifTextEmotionCacheEnabled() {
        return isImSwitchOn("topic_interaction_gif_text_emotion_cache_android");
    }

    public static boolean isTopicInteractionRefreshEnabled() {
        return isImSwitchOn("topic_interaction_refresh_android");
    }

    public static boolean isFixMessageActionQueueEnabled() {
        return isImSwitchOn("fix_message_action_queue_android");
    }

    public static boolean isFixStickSearchBarHintEnabled() {
        return getImBoolean("fix_stick_search_bar_hint_android", false, true);
    }

    public static boolean isTaskReady() {
        return TaskInterface.getInstance().isTaskEnabled();
    }

    public static boolean isImChatTopInteractionFoldEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.IM_CHAT_TOP_INTERACTION_FOLD, false);
    }

    public static boolean isGroupSettingForbidScreenShotEnabled() {
        return getImBoolean("group_setting_forbid_screen_shot_enable_android", false, false);
    }

    public static boolean isProfileOnlySpecificOrgEnabled() {
        // Both values are read into locals before they are combined, so both sources are queried
        // on every call, unlike the short-circuit forms elsewhere.
        boolean configEnabled = ConfigInterface.getInstance().getBoolean(ConfigKey.PROFILE_ONLY_SPECIFIC_ORG_ANDROID, false);
        // Reads the "contact" module, not "im", with the (false, true) pair.
        boolean grayEnabled = GaeaConfigInterface.getInstance().getModuleBoolean("contact", "profile_only_specific_org_v2_android", false, true);
        return configEnabled || grayEnabled;
    }

    public static boolean isAiSettingActivityV2Enabled() {
        return MainModuleInterface.getInstance().getBoolean("im", "ai_setting_activity_use_v2_android", false);
    }

    public static boolean isWelcomeColleagueEnabled() {
        return ConfigInterface.getInstance().getBoolean(ConfigKey.WELCOME_COLLEAGUE, false);
    }

    public static boolean isImgReplyClickToEmoFixEnabled() {
        return isImSwitchOn("img_reply_click_to_emo_fix_android");
    }

    public static boolean isUpdateLocalExtraOptEnabled() {
        return isImSwitchOn("update_local_extra_opt_android");
    }

    public static boolean isDownloadAndSendFileCheckPermissionEnabled() {
        return getImBoolean("download_and_send_file_check_permission_android", false, false);
    }

    public static boolean isAddGroupChatDelVoteEnabled() {
        return getImBoolean("add_group_chat_del_vote_enable_android", false, false);
    }

    public static boolean isAddSingleChatDelEnterpriseHomeEnabled() {
        return getImBoolean("add_single_chat_del_enterprise_home_enable_android", false, false);
    }

    public static boolean isSessionStartOpt0707Enabled() {
        return getImBoolean("session_start_opt_0707_android", false, true);
    }

    public static boolean isAddChatAppDingDocEnabled() {
        return GaeaConfigInterface.readModuleBoolean(GaeaConfigInterface.getInstance(), "im", "enable_add_chat_app_ding_doc_android", false);
    }

    public static boolean isOnlineClassroomOfflineEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.ONLINE_CLASSROOM_OFFLINE, false);
    }

    public static boolean isTopClearHeaderEnabled() {
        return getImBoolean("top_clear_header_android", false, true);
    }

    public static boolean isCreateGroupUrlOptEnabled() {
        return GaeaConfigInterface.getInstance().getModuleBoolean("im", "create_group_url_opt_android", false, true);
    }

    public static boolean isSecretaryRobotEnabled() {
        return ConfigInterface.getInstance().getBoolean(ConfigKey.SECRETARY_ROBOT, false);
    }

    public static boolean isEmotionLoadByUrlEnabled() {
        return ConfigInterface.getInstance().getBoolean(ConfigKey.EMOTION_LOAD_BY_URL, false);
    }

    public static boolean isSlashCommandFeatureEnabled() {
        // The Gaea key is read first; the 0627 "im" switch, with (false, false), can turn the
        // feature on by itself when the Gaea key is off.
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.ENABLE_SLASH_COMMAND_FEATURE_ANDROID, false) || getImBoolean("enable_slash_command_feature_0627_android", false, false);
    }

    public static boolean isAutoAudio2TextReminderEnabled() {
        return getImBoolean("enable_auto_audio2text_reminder_android", false, true);
    }

    public static boolean isDirectExecuteCallbackEnabled() {
        return getImBoolean("direct_execute_callback_android", false, true);
    }

    public static boolean isTextEmotionTopicEnabled() {
        return getImBoolean("text_emotion_topic_enable_android", false, true);
    }

    public static boolean isTopicMoreNewPageEnabled() {
        // Depends on the topic text-emotion switch, then on ImSwitchUtils.readSwitch with both
        // arguments true, so the page starts on once the topic switch is on.
        return isTextEmotionTopicEnabled() && ImSwitchUtils.readSwitch("topic_more_new_page_enable_android", true, true);
    }

    public static boolean isImmerseContainerV2Enabled() {
        return getImBoolean("immerse_container_v2_android", false, true);
    }

    public static boolean isShortcutUrlNewPanelEnabled() {
        // The light-app runtime must report support before the switch is read, so no debug log is
        // written when support is missing.
        return LightAppRuntimeReverseInterface.getInterfaceImpl().isShortcutUrlSupportNewPanel() && isImSwitchOn("shortcut_url_2_new_panel_android");
    }

    public static boolean isEduGroupConversation(Conversation conversation) {
        return EduGroupUtils.isEduClassGroup(conversation);
    }

    public static boolean isEduGroupSearchMemberViewOptEnabled() {
        return isImSwitchOn("edu_group_search_member_view_opt_android");
    }

    public static boolean isLinkConvertWithAtFixEnabled() {
        return isImSwitchOn("link_convert_with_at_0728_fix_android");
    }

    public static boolean isHeaderDocStickerV2Enabled() {
        return getImBoolean("header_doc_sticker_v2_android", false, true);
    }

    public static boolean isRichTextBaseEnabled() {
        return RichTextFlags.isRichTextEnabled();
    }

    public static boolean isChatProfileFlickerOptEnabled() {
        return getImBoolean("chat_profile_flicker_opt_android", false, false);
    }

    public static boolean isSmartCategory0307OptEnabled() {
        return getImBoolean("smart_category_0307_opt_android", false, true);
    }

    public static boolean isAtMemberMultiSelectAvatarOptEnabled() {
        return isImSwitchOn("at_member_multi_select_avatar_opt_android");
    }

    public static boolean isChangeTextTodoToTaskEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.CHANGE_TEXT_TODO_TO_TASK, false);
    }

    public static boolean isLowPowerGuideEnabled() {
        return GaeaConfigInterface.getInstance().getModuleBoolean("general", "enable_low_power_guide_android", false, true);
    }

    public static boolean isMsgSendingOrFailForwardAllowed() {
        return getImBoolean("msg_sending_or_fail_allow_forward_and_del_android", false, false);
    }

    public static boolean isMsgSendWeakNetworkTipEnabled() {
        return getImBoolean("msg_send_mgs_weak_network_tip_android", false, false);
    }

    public static boolean isEnableUpdateSendDocFileEnabled() {
        return GaeaConfigInterface.readModuleBoolean(GaeaConfigInterface.getInstance(), "im", "enable_update_send_doc_file_android", false);
    }

    public static boolean isChatGroupManageBaikeEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.CHAT_GROUP_MANAGE_BAIKE_ENABLE, false);
    }

    public static boolean isGroupUpdateOptEnabled() {
        return getImBoolean("group_update_opt_android", false, false);
    }

    public static boolean isOneImageUnifiedGuideEnabled() {
        // Default argument true: the guide stays on unless the key is set to false.
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.ONE_IMAGE_UNIFIED_GUIDE, true);
    }

    public static boolean isMessageCardOpenSpaceFolderEnabled() {
        return GaeaConfigInterface.readModuleBoolean(GaeaConfigInterface.getInstance(), "im", "message_card_show_open_space_folder_android", false);
    }

    public static boolean isHomeAttendanceSwitch2DocGuideEnabled() {
        return getImBoolean("home_attendance_switch2doc_guide_android", false, true);
    }

    public static boolean isForwardNavToTargetConvEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.IM_FORWARD_NAV_TO_TARGE_CONV, false);
    }

    public static boolean isUploadLargeSpaceFileConfirmEnabled() {
        return GaeaConfigInterface.readModuleBoolean(GaeaConfigInterface.getInstance(), "im", "upload_large_space_file_confirm_android", false);
    }

    public static boolean isMessageTransformToDxCardEnabled() {
        return GaeaConfigInterface.readModuleBoolean(GaeaConfigInterface.getInstance(), "im", "message_transform_to_dx_card_android", false);
    }

    public static boolean isShowCheckStatusReceivedFileEnabled() {
        return GaeaConfigInterface.readModuleBoolean(GaeaConfigInterface.getInstance(), "im", "show_check_status_received_file_android", false);
    }

    public static boolean isGuideChatWithEmotionEnabled() {
        // Three gates in order: environment support, then the module key, then the feature switch;
        // each is reached only if the previous one passed.
        return EnvUtils.isGuideSupported() && MainModuleInterface.getInstance().getBoolean("im", "guide_chat_with_emotion_enabled", false)
                && FeatureSwitchInterface.getInstance().isEnabled("f_im_group_chat_guide_enable");
    }

    public static boolean isGroupCustomApnSoundEnabled() {
        // Reads a plain ContactInterface boolean, not a module switch, and then requires the
        // "f_im_group_ring_enable" feature switch.
        return ContactInterface.getInstance().getBoolean("im_group_custom_apn_sound_enabled", false)
                && FeatureSwitchInterface.getInstance().isEnabled("f_im_group_ring_enable");
    }

    public static boolean isApprovalGroupEnabled() {
        return MainModuleInterface.getInstance().getBoolean("im", "approval_group_enabled", false)
                && FeatureSwitchInterface.getInstance().isEnabled("f_im_approval_float_window");
    }

    public static boolean isThumbIdInvalidCompEnabled() {
        return FeatureSwitchInterface.getInstance().isEnabled("f_thumb_id_invalid_comp_enable");
    }

    public static boolean isMsgVoaAvailable() {
        // Returns exactly isMsgVoaEnabled, so both names read MSG_VOA_ENABLE.
        return isMsgVoaEnabled();
    }

    public static boolean isChatInputPanelHeightOptEnabled() {
        return getImBoolean("chat_input_panel_height_opt_android", false, true);
    }

    public static boolean isLiveShowInputBoardOptEnabled() {
        return GaeaConfigInterface.readModuleBoolean(GaeaConfigInterface.getInstance(), "im", "live_show_input_board_opt_android", false);
    }

    public static boolean isO2oCoolAppEnabled() {
        return GaeaConfigInterface.getInstance().getModuleBoolean("im", "o2o_cool_app_android", false, true);
    }

    public static boolean isO2oAtRobotReadStatusHideEnabled() {
        return getImBoolean("o2o_at_robot_read_status_hide_android", false, true);
    }

    public static boolean isCheckAudioConflictEnabled() {
        return getImBoolean("check_audio_conflict_android", false, true);
    }

    public static boolean isAudioPlayAnrOptEnabled() {
        return getImBoolean("audio_play_anr_opt_android", false, true);
    }

    public static boolean isGroupTagConfigOptEnabled() {
        return getImBoolean("group_tag_config_opt_android", false, true);
    }

    public static boolean isDisableSettingAudioAutoTranslateEnabled() {
        return getImBoolean("disable_settng_audio_auto_translate_android", false, true);
    }

    public static boolean isDragEnabled() {
        try {
            // Read before the branch, so the foldable check runs on every call even though it
            // matters only in the condition below.
            boolean foldable = LaunchFeatureFlags.isFoldable();
            boolean supported;
            // Only a device that is none of tablet, large screen and foldable takes this branch;
            // any one of those three properties makes the device supported without the model
            // check.
            if (!LaunchFeatureFlags.isTablet() && !ScreenUtils.isLargeScreen() && !foldable) {
                // Samsung fold models are also allowed to drag
                boolean foldModel = Build.getMODEL().contains("SM-F9") || Build.getMODEL().contains("SM-W202");
                // Uses the Build class from the imports, whose getMODEL supplies the model string;
                // SDK_INT below is written as android.os.Build in full because the short name
                // Build refers to that imported class.
                supported = LaunchFeatureFlags.isSamsung() && foldModel;
            } else {
                supported = true;
            }
            // Three conditions in order: SDK 24 or newer, the support result, and the DRAG_ENABLED
            // key with default true. The key is read only after both earlier checks pass.
            return android.os.Build.VERSION.SDK_INT >= 24 && supported
                    && ConfigInterface.getInstance().getBoolean(ConfigKey.DRAG_ENABLED, true);
        } catch (Throwable thrown) {
            // Every Throwable caught here is rethrown unchanged, so callers see exactly what the
            // try block threw; writing throw in front of the call tells the compiler this branch
            // ends there.
            throw sneakyThrow(thrown);
        }
    }

    public static boolean isCheckLoginWhen3rdPartyAuthEnabled() {
        return ConfigInterface.getInstance().getBoolean(ConfigKey.CHECK_LOGIN_WHEN_3RD_PARTY_AUTH, true);
    }

    public static boolean isMeChatOwnerFlagEnabled() {
        // ME_CHAT_OWNER_FLAG defaults to false and FEATURE_ME_CHAT_OWNER_FLAG to true, so by
        // default the result is false; the second key is read only when the first is true.
        return ConfigInterface.getInstance().getBoolean(ConfigKey.ME_CHAT_OWNER_FLAG, false)
                && ConfigInterface.getInstance().getBoolean(ConfigKey.FEATURE_ME_CHAT_OWNER_FLAG, true);
    }

    public static boolean isAddMemberNoLocalContactForCooperationGroupEnabled() {
        return ConfigInterface.getInstance().getBoolean(ConfigKey.ADD_MEMBER_NO_LOCAL_CONTACT_FOR_COOPERATION_GROUP_ENABLE, true);
    }

    public static boolean isExclusiveTrailTipEnabled() {
        return ConfigInterface.getInstance().getBoolean(ConfigKey.EXCLUSIVE_TRAIL_TIP_ENABLE, true);
    }

    // Falls back to 30 when the configured batch size is missing or not positive.
    public static int getForwardBatchSize() {
        // Unlike the image limits, an empty string goes straight to the parser, which returns 30.
        // Examples: "50" gives 50, "0" or "-5" is reset to 30 by the check below.
        int size = NumberParser.parseInt(ConfigInterface.getInstance().getString(ConfigKey.FORWARD_BATCH_BATCHES_SIZE, ""), 30);
        return size <= 0 ? 30 : size;
    }

    public static boolean isChatListViewStackFromBottomOptEnabled() {
        return ConfigInterface.getInstance().getBoolean(ConfigKey.CHAT_LISTVIEW_STACK_FROM_BOTTOM_OPT, false);
    }

    public static boolean isMixTextLinkCardReadEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.IM_MIX_TEXT_LINK_CARD_READ, true);
    }

    public static boolean isGroupRoleEnabled(Conversation conversation) {
        // The old group-role key short-circuits; only when it is false does the
        // conversation-dependent isGroupRole2Enabled rule decide.
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.GROUP_ROLE_FEATURE_ENABLE, false) || isGroupRole2Enabled(conversation);
    }

    public static boolean isHwConfControlBannerEnabled() {
        return isImSwitchOn("hw_conf_control_banner_enable");
    }

    public static boolean isCombineMsgPullFixEnabled() {
        return GaeaConfigInterface.getInstance().getModuleBoolean("im", "combine_msg_pull_fix_0707_android", false, true);
    }

    public static boolean isGroupRoleSysMsgCombineEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.GROUP_ROLE_SYS_MSG_COMBINE, false);
    }

    public static boolean isImCooperationAddMemberEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.IM_COOPERATION_ADD_MEMBER, false);
    }

    public static boolean isRedPacketMsgCanShieldEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.RED_PACKET_MSG_CAN_SHIELD, false);
    }

    public static boolean isHomeMiniAppEnabled() {
        // An unset value counts as 0, so the mini app is enabled by default on new enough systems;
        // any non-zero value, such as 1, disables it.
        int homeMiniApp = RealmInterface.getInstance().getInt("home_miniapp", 0);
        // Needs SDK 23 or newer as well; the realm value is read before this check even on older
        // systems.
        return android.os.Build.VERSION.SDK_INT >= 23 && homeMiniApp == 0;
    }

    public static boolean isLargeGroupReadStatusEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.IM_LARGE_GROUP_READ_STATUS, false);
    }

    public static boolean isNewStreamRpcBatchProfileEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.ENABLE_NEW_STREAM_RPC_BATCH_PROFILE, false);
    }

    public static boolean isMiniAppShareCardTypeV2Enabled() {
        return GaeaConfigInterface.readModuleBoolean(GaeaConfigInterface.getInstance(), "im", "mini_app_share_card_type_v2_android", false);
    }

    public static boolean isMiniAppShareCardInCurrentEnabled() {
        // Defaults to true, unlike the type-v2 flag just above, which defaults to false.
        return GaeaConfigInterface.readModuleBoolean(GaeaConfigInterface.getInstance(), "im", "mini_app_share_card_in_current_android", true);
    }

    public static boolean isRobotConvDisableReadEnabled() {
        return isImSwitchOn("robot_conv_disable_read_android");
    }

    public static boolean isChatSceneAnimatorEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.CHAT_SCENE_ANIMATOR_ENABLE, false);
    }

    public static boolean isGroupSettingNewStyleEnabled() {
        return isImSwitchOn("group_setting_new_style_enable_android");
    }

    public static boolean isSynEfficientAndTimeV3Enabled() {
        return isImSwitchOn("syn_efficient_and_time_v3_android");
    }

    public static boolean isShortcut0307OptEnabled() {
        return getImBoolean("shortcut_0307_opt_android", false, true);
    }

    public static boolean isTeleConfHeaderFixEnabled() {
        return getImBoolean("is_tele_conf_header_fix_android", false, true);
    }

    public static boolean isConvSafePreCheckEnabled() {
        return getImBoolean("is_conv_safe_pre_check_enable_android", false, true);
    }

    public static boolean isGroupFrozenV2Enabled() {
        return getImBoolean("group_frozen_v2_android", false, true);
    }

    public static boolean isConversationExpandEnabled() {
        return getImBoolean("conversation_expand_android", false, true);
    }

    public static boolean isMsgMuteSettingExposureEnabled() {
        return getImBoolean("enable_msg_mute_setting_exposure_android", false, true);
    }

    public static boolean isSingChatGroupSwitchV3Enabled() {
        return isImSwitchOn("enable_sing_chat_group_switch_v3_android");
    }

    public static boolean isEnterpriseGroupBelongExposureV2Enabled() {
        return getImBoolean("enable_enterprise_group_belong_exposure_v2_android", false, true);
    }

    public static boolean isSanDuoDisabled() {
        // The switch has the inverse sense: turning "disable_san_duo_android" on makes this method
        // return true, meaning disabled.
        return isImSwitchOn("disable_san_duo_android");
    }

    public static boolean isF2fTeenagerModeErrorMsgEnabled() {
        return isImSwitchOn("f2f_teenager_mode_error_msg_android");
    }

    public static boolean isImConfCallMsgOptEnabled() {
        return isImSwitchOn("enable_im_conf_call_msg_opt_android");
    }

    public static boolean isChatJitterEnabled() {
        return isImSwitchOn("chat_jitter_android");
    }

    public static boolean isSpaceViewHolderEnabled() {
        return isImSwitchOn("space_view_holder_android");
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so it never fails. At the call site T
        // is inferred as RuntimeException, so a checked exception passes through without a throws
        // clause. The declared RuntimeException return type is never produced; it only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /** Renders a text bubble again after the row is bound. */
    public static boolean isPostBindRenderEnabled() {
        // Goes through isImSwitchOn, so the switch defaults to the (false, true) pair and each
        // read is logged in debug builds.
        return isImSwitchOn("text_post_bind_render_android");
    }
}
