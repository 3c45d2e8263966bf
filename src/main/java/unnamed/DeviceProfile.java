package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/**
 * The conference features this device and account have: remote switches of the "conf" module, and the cellular
 * choices the user saved (TeleConfMoziHelper.applyCellularInWifi).
 */
public final class DeviceProfile {
    private DeviceProfile() {
    }

    private static boolean isOn(String key, boolean defaultValue) {
        return GaeaConfigInterface.getInstance().getBoolean("conf", key, defaultValue);
    }

    public static boolean isConfLivePushEnabled() {
        return isOn("enable_conf_live_push_android", true);
    }

    public static boolean isExtraPushHandlerEnabled() {
        return isOn("enable_conf_extra_push_handler_android", true);
    }

    public static boolean isSmartStartEnabled() {
        return isOn("enable_conf_smart_start_android", false);
    }

    public static boolean isLayoutParamsFallbackEnabled() {
        return isOn("enable_layout_params_fallback_android", true);
    }

    public static boolean isWideRightPanelEnabled() {
        return isOn("enable_wide_right_panel_android", false);
    }

    public static boolean isOptSessionExtraChildRunningLifecycle() {
        return isOn("opt_session_extra_child_running_lifecycle_android", false);
    }

    public static boolean useSlowAnimation() {
        return isOn("conf_use_slow_animation_android", false);
    }

    public static boolean isCellularInWifiEnabled() {
        return LocalStorage.getBoolean("set_cellular_in_wifi_enabled", false);
    }

    public static boolean isCellularVideoInWifiEnabled() {
        return LocalStorage.getBoolean("set_cellular_video_in_wifi_enabled", false);
    }

    public static boolean isLiveObserveDisabled() {
        return isOn("disable_conf_live_observe_android", false);
    }

    public static boolean isFoldLogEnabled() {
        return isOn("enable_fold_log_android", false);
    }

    public static boolean isWhoIsSpeakingHintEnabled() {
        return isOn("enable_gallery_who_is_speaking_hint_android", false);
    }

    /** The member menu names a member by the nick the engine knows, before the contact profile's. */
    public static boolean isAgentNickEnabled() {
        return isOn("enable_conf_agent_nick_android", false);
    }

    public static boolean isNewSubtitleEnabled() {
        return isOn("enable_conf_member_subtitle_android", true);
    }

    public static boolean isTitleInfoV3Enabled() {
        return isOn("enable_conf_title_info_v3_android", true);
    }

    public static boolean isLiveTagEnabled() {
        return isOn("enable_conf_title_live_tag_android", true);
    }

    public static boolean isDurationExtraPaddingEnabled() {
        return isOn("enable_conf_duration_extra_padding_android", false);
    }

    /** The title counts the members who are in the conference, not every member invited. */
    public static boolean isMemberCountV2Enabled() {
        return isOn("enable_conf_member_count_v2_android", true);
    }

    /** The auto-mute guide counts the members who are in the conference, not every member invited. */
    public static boolean isAutoMuteGuideEnabled() {
        return isOn("enable_conf_auto_mute_guide_android", true);
    }

    public static boolean isCloudRecordGuideEnabled() {
        return isOn("enable_conf_cloud_record_guide_android", true);
    }

    /** The running page shows recording in its title; the top overlay's own recording tag and live view stay out. */
    public static boolean isNewRecordingEnabled() {
        return isOn("enable_conf_new_recording_android", true);
    }

    public static boolean isTopBannerEnabled() {
        return isOn("enable_conf_top_banner_android", false);
    }
}
