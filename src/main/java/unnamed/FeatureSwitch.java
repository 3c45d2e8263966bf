/*
 * Every read goes through get, which asks the config engine's shared instance for a boolean with
 * the caller's default. The seven static fields hold what get returned when the class initialized,
 * but each method asks again on every call, so only the methods follow config changes made while
 * the app runs. One overload takes its key from a string resource's name, and applyConfig folds a
 * switch into a player config.
 */
package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.doraemon.Doraemon;

/**
 * Feature switches, read from the config engine by key; a switch the config does not hold keeps its default.
 * The fields are read once, when the class loads.
 */
public final class FeatureSwitch {

    /**
     * Being static finals, these values cannot change for the life of the class; code that must
     * see a switch turned while the app runs needs a method that calls get instead.
     */
    public static final boolean anchorSwitchOn = get("live_crash_anchor_switch_android", true);
    public static final boolean audienceSwitchOn = get("live_crash_audience_switch_android", true);
    public static final boolean replayAbortStatisticEnabled = get("live_replay_abort_statistic_android", true);
    public static final boolean projectionEventEnabled = get("live_projection_event_android", true);
    public static final boolean ownerOrgInfoEnabled = get("live_owner_org_info_android", true);
    public static final boolean ownerOrgInfoForced = get("live_owner_org_info_forced_android", false);
    public static final boolean sampleAll = get("live_abort_statistic_sample_all_android", false);

    /**
     * Package-private, so other classes of the package can read keys of their own with their own
     * defaults; every switch of this class passes through here.
     */
    static boolean get(String key, boolean defaultValue) {
        return GaeaConfigInterface.getInstance().getBoolean(key, defaultValue);
    }

    /**
     * A key with no default of its own reads as off unless the config turns it on.
     */
    public static boolean isEnabled(String key) {
        return get(key, false);
    }

    /** The switch whose key is the name of the given string resource. */
    public static boolean isEnabled(int keyResId, boolean defaultValue) {
        // getResourceEntryName drops the package and type, so a string resource named
        // live_x_android yields the key "live_x_android"; an id that is no resource makes
        // Resources throw NotFoundException.
        return get(Doraemon.getContext().getResources().getResourceEntryName(keyResId), defaultValue);
    }

    public static boolean isShowOwnerOrgName() {
        return get("live_show_owner_org_name_android", true);
    }

    public static boolean isDeferredTitleEnabled() {
        return get("live_link_mic_deferred_title_android", false);
    }

    public static boolean isOneLiveEnabled() {
        return get("one_live_android", false);
    }

    public static boolean isAnchorFeedbackEnabled() {
        return get("live_anchor_feedback_android", true);
    }

    public static boolean isBufferCountAdjustEnabled() {
        return get("live_replay_buffer_count_adjust_android", false);
    }

    public static boolean useExtendedPlayerListeners() {
        return get("live_replay_extended_player_listeners_android", false);
    }

    public static boolean isBackgroundPlayEnabled() {
        return get("live_replay_background_play_android", true);
    }

    public static boolean isWaterMaskEnabled() {
        return get("live_replay_water_mask_android", true);
    }

    public static boolean dismissMenuAfterClick() {
        return get("live_replay_dismiss_menu_after_click_android", true);
    }

    /**
     * The caller supplies the default, so two callers can disagree on what a missing key means.
     */
    public static boolean isStartLiveVisible(boolean defaultValue) {
        return get("live_start_visible_android", defaultValue);
    }

    public static boolean isUnifyLiveEnabled() {
        return get("unify_live_android", false);
    }

    public static boolean isCloudEncodeConfigEnabled() {
        return get("live_cloud_encode_config_android", false);
    }

    public static boolean isMobileSystemInfoEnabled() {
        return get("live_mobile_system_info_android", true);
    }

    public static boolean isOwnerOrgEnabled() {
        return get("live_owner_org_android", true);
    }

    public static boolean isMcsEnabled() {
        return get("live_mcs_android", true);
    }

    public static boolean isManagerAuthEnabled() {
        return get("manager_auth_android", true);
    }

    public static boolean isUnionOrgTagV2Enabled() {
        return get("union_org_tag_v2_android", false);
    }

    /** A replay player decodes in hardware only while the hardware-decode switch is on. */
    public static void applyConfig(VideoKitConfig config) {
        // The && short-circuits: a config whose useHardware is already false stays false and the
        // switch is not read; with useHardware true and the switch off, the result is false. The
        // switch can thus turn hardware decoding off but never on.
        config.useHardware = config.useHardware && get("live_replay_hardware_decode_android", true);
    }
}
