/*
 * SessionConfig holds feature switches looked up through the GrayKey enum, each with a remote key,
 * a platform and a default. A read first checks the in-memory map; on a miss it asks the injected
 * GrayConfigProvider, caches and logs the answer, or, with no provider, returns the enum default
 * without caching it. Values set through setProperty land in the same map, so they win over the
 * provider for as long as they stay there. Boolean and String values share one map keyed by the
 * key string, and the getter checks the stored type before trusting it.
 */
package com.alibaba.android.mozisdk;

import com.alibaba.android.mozisdk.utils.DDLog;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import owt.base.GrayConfigProvider;
import owt.base.utils.GrayField;
import owt.base.utils.GrayField.Platform;

/**
 * 配置
 * <p>
 * 这里保存所有配置，default通常写在代码里，开关由灰度平台下发
 */
public class SessionConfig implements Serializable {
    /**
     * Tag passed to DDLog for the value logged on each provider lookup.
     */
    private static final String TAG = "SessionConfig";
    /**
     * Stays null until setGrayConfigProvider is called; while it is null, every read returns the
     * enum default and nothing is cached.
     */
    private GrayConfigProvider mGrayConfigProvider;
    /**
     * Public key name; the field below keeps its value as a string, starting at "5".
     */
    public static final String KEY_STATUS_REPORT_RETRY_TIMES =
            "status_report_retry_times";
    public String statusReportRetryTimes = "5";

    /**
     * Cache keyed by GrayKey.key and holding Boolean or String values. Package-private, so code in
     * the same package can edit it directly. ConcurrentHashMap rejects null values, so storing a
     * null String here throws NullPointerException.
     */
    Map<String, Object> mCachedField = new ConcurrentHashMap<>();

    /**
     * Setting a new provider does not clear mCachedField, so keys already read keep the values the
     * old provider gave.
     */
    public void setGrayConfigProvider(GrayConfigProvider provider) {
        this.mGrayConfigProvider = provider;
    }

    /**
     * Stores a Boolean override that getProperty returns without asking the provider. If
     * getPropertyString later runs for the same key, the Boolean fails its String check and is
     * replaced by the fetched String. After that, getProperty no longer sees a Boolean and goes
     * back to the provider.
     */
    public void setProperty(GrayKey field, boolean value) {
        this.mCachedField.put(field.key, value);
    }

    /**
     * Stores a String override for getPropertyString. Passing null throws NullPointerException
     * from ConcurrentHashMap.
     */
    public void setProperty(GrayKey field, String value) {
        this.mCachedField.put(field.key, value);
    }

    /**
     * Returns the cached Boolean if there is one, otherwise the provider value (then cached),
     * otherwise the enum default. Example: IS_FIX_PSTN_INTERRUPT with no provider returns true on
     * every call and caches nothing. With a provider answering false, the first call caches false
     * and logs "fix_pstn_interrupt : false", and later calls return the cached false.
     */
    public boolean getProperty(GrayKey field) {
        Object value = mCachedField.get(field.key);
        // Fails for an absent key and for a String cached under the same key; both cases fall
        // through to the provider.
        if (value instanceof Boolean) {
            return (boolean) value;
        }
        // Two threads that miss at the same time may both query the provider; the later put
        // decides what stays cached.
        if (mGrayConfigProvider != null) {
            // The enum's boolean default is passed along with the key and platform. For
            // String-typed constants that default is always false.
            boolean boolValue = mGrayConfigProvider.getBoolean(field.key, field.platform, field.defaultValue);
            // Caching here means the provider is asked at most once per key, barring the race
            // above, and the value is logged only on that fetch.
            mCachedField.put(field.key, boolValue);
            DDLog.d(TAG, field.key + " : " + boolValue);
            return boolValue;
        } else {
            // Not cached, so a provider set later is still consulted on the next read.
            return field.defaultValue;
        }
    }

    /**
     * Same lookup order as getProperty, but for String values. Example:
     * USE_SURFACE_RENDER_MIN_SDK_VERSION with no provider returns "21". A boolean-typed constant
     * such as RUNTIME_CHECK_STRICT returns "", its constructor's string default.
     */
    public String getPropertyString(GrayKey field) {
        Object value = mCachedField.get(field.key);
        // A Boolean cached under the same key fails this check, so the provider is asked and its
        // String replaces the Boolean.
        if (value instanceof String) {
            return (String) value;
        }
        if (mGrayConfigProvider != null) {
            // A null result here would make the put below throw NullPointerException, since
            // ConcurrentHashMap refuses null values.
            String str = mGrayConfigProvider.getString(field.key, field.platform, field.defaultValueString);
            mCachedField.put(field.key, str);
            DDLog.d(TAG, field.key + " : " + str);
            return str;
        } else {
            // Returned without caching, like the boolean fallback; never null, because both
            // constructors set this field to a non-null literal or the given argument.
            return field.defaultValueString;
        }
    }

    /**
     * Each constant binds a remote key string, a platform and one typed default; the third
     * constructor argument's type picks which constructor runs. The cache uses the key string, not
     * the constant name, and the two often differ (IS_VOICE_ACTIVE_DETECT_ENABLE reads
     * "voice_active_detect_enable_v8"). Changing a string therefore points the constant at a
     * different remote switch.
     */
    public enum GrayKey {
        // Gaea相关
        IS_P2P_MEDIA_KEEP_ALIVE_ENABLED("p2p_media_keep_alive_enabled", Platform.Gaea, false),
        INSULATE_SERVICE_BY_ENGINE("insulate_service_by_engine", Platform.Gaea, false),
        VOLUME_INTELLIGIBILITY_ENABLE("volume_intelligibility_enable", Platform.Gaea, false),
        FEATURE_FIX_SIP_USERID("feature_fix_sip_user_id_android", Platform.Gaea, true),
        IS_FIX_CAMERA_DISCONNECT("is_fix_camera_disconnect", Platform.Gaea, true),
        ENABLE_AUDIO_SHARE("enable_audio_share_v3", Platform.Gaea, true),
        IS_FIX_PSTN_INTERRUPT("fix_pstn_interrupt", Platform.Gaea, true),
        IS_MCS_ABTEST_STATS_ENABLE("is_mcs_abtest_stats_enable", Platform.Gaea, true),
        IS_VOICE_ACTIVE_DETECT_ENABLE("voice_active_detect_enable_v8", Platform.Gaea, true),
        IS_VOICE_ACTIVE_DETECT_ENABLE_ANDROIDL_TO_ANDROIDN("voice_active_detect_enable_compat_l_to_n_v2", Platform.Gaea, false),
        IS_VOICE_ACTIVE_DETECT_ENABLE_BELOW_ANDROIDL("voice_active_detect_enable_on_legacy_device_v2", Platform.Gaea, false),
        OPT_CONF_FLOW_WITHOUT_PRE_PUBLISH("opt_conf_flow_without_pre_publish", Platform.Gaea, false),
        /**
         * String-typed: read it with getPropertyString; getProperty on it falls back to false.
         */
        USE_SURFACE_RENDER_MIN_SDK_VERSION("use_surface_render_min_sdk_version", Platform.Gaea, "21"),
        RUNTIME_CHECK_STRICT("runtime_check_strict", Platform.Gaea, false),
        SHOW_COHOST_ENTRY("show_cohost_entry_v2", Platform.Gaea, false),
        IS_JOIN_ALERT_DIALOG_V2("join_alert_dialog_v2", Platform.Gaea, true),
        IS_STATUS_REPORT_RETRY("is_status_report_retry_v3", Platform.Gaea, true),
        IS_FIX_SCREENCAST_OVER_RENDER("is_fix_screencast_over_render", Platform.Gaea, true),
        IS_STRICT_SHARE_EGL_CONFIG_ATTRIBUTES("is_strict_share_egl_config_attributes", Platform.Gaea, true),
        IS_VIRTUAL_BACKGROUND_ENABLED("virtual_background_enabled_v4", Platform.Gaea, false),
        IS_VIRTUAL_BACKGROUND_BUFFER_SIZE_CHECK("virtual_background_buffer_size_check", Platform.Gaea, false),
        VIRTUAL_BACKGROUND_SECURITY_REVIEW_ENABLED("virtual_background_security_review_enabled_android", Platform.Gaea, false),
        IS_DUMP_OPEN_MEDIA_STACK("dump_open_media_stack", Platform.Gaea, false),
        IS_UPDATE_RENDER_WHEN_P2P_WINDOW_VISIBILITY_CHANGE("is_update_render_when_p2p_window_visibility_change", Platform.Gaea, true),
        IS_FIX_P2P_LANDSCAPE("is_fix_p2p_landscape_v2", Platform.Gaea, false),
        ENABLE_PERFORMANCE_EVALUATOR("enable_performance_evaluator_v3", Platform.Gaea, false),
        BLOCK_RENDER_SUB_BEFORE_RUNNING("block_render_sub_before_running", Platform.Gaea, false),
        ENABLE_CONF_AUTO_MUTE("enable_conf_auto_mute_android", Platform.Gaea, false),
        IS_PAUSE_RENDER_WHEN_P2P_SMALL_WINDOW_GONE("is_pause_render_when_p2p_small_window_gone", Platform.Gaea, true),
        P2P_CALLER_CONNECT_WITH_FIRST_PACKET("p2p_caller_connect_with_first_packet", Platform.Gaea, false),
        MULTI_STREAM_ENABLED("multi_stream_enabled_v2_gaea", Platform.Gaea, true),
        SWITCH_AUDIO_RECORD_BY_REC_LEVEL("switch_audio_record_by_rec_level", Platform.Gaea, false),
        ENABLE_INVITE_SIP("enable_invite_sip", Platform.Gaea, true),
        FIX_AUDIO_SHARE_MUTE("fix_audio_share_mute", Platform.Gaea, true),
        P2P_RECEIVE_RECOVER_INVITE("p2p_receive_recover_invite", Platform.Gaea, true),
        MCU_MUTE_ENABLE("mcu_mute_enable_android", Platform.Gaea, true),
        LOG_RECORD_OPT_ENABLE("log_record_opt_enable_android", Platform.Gaea, false),
        SESSION_ID_UNSUB_OPT_ENABLE("session_id_unsub_opt_enable_android", Platform.Gaea, false),
        OPT_CONF_CALL_REPORT_CODE("enable_conf_call_code_android", Platform.Gaea, false),
        OPT_PUBLISH_FLOW("opt_publish_flow", Platform.Gaea, true),
        OPTIMIZE_OVERDRAW("optimize_overdraw", Platform.Gaea, false),
        REMOVE_UNUSED_AUDIO_CONTROL("remove_unused_audio_control", Platform.Gaea, false),
        INVOKE_FREQUENT_OPTIMIZE_V1_ENABLE("invoke_frequent_optimize_v2_android", Platform.Gaea, true),
        CLIENT_DATA_OPTMIZE_V2_ENABLE("client_data_optimize_v2_android", Platform.Gaea, false),
        CLOUD_CALL_PUB_AND_SUB_AFTER_MCS_JOIN("cloud_call_pub_and_sub_after_mcs_join", Platform.Gaea, false),
        ADD_DECORVIEW_LATE_EANBLE("add_decorview_late_enable_v2_android", Platform.Gaea, false),
        FIX_DECORVIEW_HIDE_EANBLE("fix_decorview_hide_enable_android", Platform.Gaea, false),
        CALL_LIMIT_NO_SPREAD_ENABLE("call_limit_no_spread_enable_v2_android", Platform.Gaea, false),
        CALL_LIMIT_NO_SPREAD_OPT_ENABLE("call_limit_no_spread_opt_enable_android", Platform.Gaea, false),
        CONF_MUTE_OPTIMIZE_ENABLE("tel_mute_optimize_enable_v2_android", Platform.Gaea, false),
        FIX_OWT_THREAD_MODEL("fix_owt_thread_model", Platform.Gaea, true),
        FIX_UNRELIABLE_CONF_INFO("fix_unreliable_conf_info", Platform.Gaea, false),
        ACTIVATE_FRAME_BUNDLE_RENDER_WHEN_USE("activate_frame_bundle_render_when_use_v2", Platform.Gaea, false),
        ENHANCE_NOISE_MUSIC_MODE_ENABLE("enhance_noise_music_mode_enable", Platform.Gaea, true),
        IS_ENHANCE_NOISE_MUSIC_MODE_OPTIMIZE_CPU("is_enhance_noise_music_mode_optimize_cpu", Platform.Gaea, false),
        /**
         * Empty default: with no provider, getPropertyString returns "" for this key.
         */
        NETWORK_DIAGNOSIS_YUNSU_INTERVAL_MS("network_diagnosis_yunsu_interval_ms", Platform.Gaea, ""),
        ENABLE_STREAM_LOAD_STRATEGY("enable_stream_load_strategy", Platform.Gaea, false),
        START_PERFORMANCE_EVALUATOR_AFTER_JOIN("start_performance_evaluator_after_join_v2", Platform.Gaea, false),
        FIX_GET_STREAM_VOLUME_ANR("fix_get_stream_volume_anr", Platform.Gaea, false),
        APPLAY_SPEAKER_ENABLE("apply_speaker_enable_android", Platform.Gaea, false),
        MEMBERS_OPTIMIZE_V2_ENABLE("members_opt_v2_enable_android", Platform.Gaea, false),
        ROOMS_CODE_ENABLE("rooms_code_enable_android", Platform.Gaea, false),
        BIZ_FUNCTION_CONTROL_ENABLE("commercialization_function_control_enable_android", Platform.Gaea, false),
        FIX_SPEAKER_SCREENCAST_COMPETE("fix_speaker_screencast_compete_2_android", Platform.Gaea, false),
        RECORD_PRIVACY_ENABLED("record_privacy_android", Platform.Gaea, false),
        OFFLINE_MEMBER_NODE_LISTENER("offline_member_node_listener_android", Platform.Gaea, false),
        GROUP_PHOTO_INITIATE_ENABLED("group_photo_initiate_enabled_v2_android", Platform.Gaea, false),
        GROUP_PHOTO_RESPONSE_ENABLED("group_photo_response_enabled_v2_android", Platform.Gaea, true),
        SHOW_PERFORMANCE_INFO("show_performance_info_android", Platform.Gaea, false),
        FIX_MEMBER_NODE_GET_OUT_OF_BOUNDS("fix_member_node_get_out_of_bounds_android", Platform.Gaea, false),
        ENABLE_VIDEO_DECODER_CACHE_POOL("enable_video_decoder_cache_pool_v2", Platform.Gaea, false),
        ENABLE_MEMBER_NODE_BUCKET("enable_member_node_bucket", Platform.Gaea, false),
        VB_USE_NV12("vb_use_nv12_android", Platform.Gaea, false),
        VB_OPT_JNI_ANDROID("vb_opt_jni_v2_android", Platform.Gaea, true),
        VB_FIX_DIR_ANDROID("vb_fix_dir_android", Platform.Gaea, false),
        VB_USE_64BIT_DIR_ANDROID("vb_use_64bit_dir_android", Platform.Gaea, false),
        VB_PRINT_RUN_LOG_ANDROID("vb_print_run_log_android", Platform.Gaea, false),
        FIX_LEAVE_KICKED("fix_leave_kicked", Platform.Gaea, false),
        /**
         * String default "30", returned as text; any conversion to a number happens in the caller.
         */
        LOCAL_BAD_NETWORK_TIME_OUT("local_bad_network_out_times_android", Platform.Gaea, "30"),
        ENABLE_SPEAKER_LAYOUT_FOR_ALL_DEVICE("enable_speaker_layout_for_all_device", Platform.Gaea, false),
        FIX_CAMERA_ERROR_STATE("fix_camra_error_state", Platform.Gaea, false),
        FIX_P2P_MODE_SCREENCAST_SCALE("fix_p2p_mode_screencast_scale", Platform.Gaea, false),
        FIX_JOIN_FAIL_NO_CALLBACK("fix_join_fail_no_callback", Platform.Gaea, false),
        SUPPORT_MULTI_PROCESS_INCOMING("support_multi_process_incoming_trunk", Platform.Gaea, false),
        SUPPORT_MULTI_PROCESS_JOINING("support_multi_process_join_trunk", Platform.Gaea, false),
        SUPPORT_MULTI_PROCESS_CALL("support_multi_process_call_trunk", Platform.Gaea, false),
        /**
         * Empty string default, like the other String-typed constants that have no built-in value.
         */
        SUPPORT_MULTI_PROCESS_BIZ("support_multi_process_biz", Platform.Gaea, ""),
        FIX_AUTO_MUTE_MEMBER_NUM("fix_auto_mute_member_num_v2", Platform.Gaea, false),
        RACE_BEAUTIFY_MIN_SDK("race_beautify_min_sdk", Platform.Gaea, "26"),
        USE_RACE_BEAUTIFY("use_race_beautify_v5", Platform.Gaea, false),
        USE_RACE_BEAUTIFY_FACE_DETECT_MIN_APP_VERSION("use_race_beautify_face_detect_min_app_version", Platform.Gaea, "0"),
        /**
         * GrayField.Platform.Gaea is the same constant as Platform.Gaea, reached through the
         * nested-class import.
         */
        ENABLE_VIDEO_STREAM_STATE_TRACKER("enable_video_stream_state_tracker", GrayField.Platform.Gaea, false),
        USE_RACE_BEAUTIFY_FOR_CLASSROOM("use_race_beautify_for_classroom_v2", GrayField.Platform.Gaea, false),
        FIX_DEFAULT_MIX_STREAM_VIEW("fix_default_mix_view", Platform.Gaea, true),
        FIX_OTHER_PUBLISH_CHECK_TO_RUNNING("fix_other_publish_check_to_running", Platform.Gaea, false),
        ENABLE_MEMBER_SEARCH_FEATURE("enable_member_search_feature", Platform.Gaea, false),
        DEVICE_MAGIC_WINDOW_FLAGS("device_magic_window_flags", Platform.Gaea, ""),
        REPORT_AUDIO_SHARING_STATUS("report_audio_sharing_status", Platform.Gaea, false),
        OPT_JOINING_CONF_UI("opt_joining_conf_ui", Platform.Gaea, false),
        JOIN_CONF_SOURCE_ENABLE("join_conf_source_enable_android", GrayField.Platform.Gaea, false),
        OPT_JOINING_CONF_UI_HIDE_AUDIO_BTN("opt_joining_conf_ui_hide_audio_btn", GrayField.Platform.Gaea, true),
        FIX_SET_MEDIA_FLAG_BEFORE_JOIN("fix_set_media_flag_before_join", GrayField.Platform.Gaea, false),
        FIX_MEMBER_STATE_NOTIFY_ORDER("fix_member_state_notify_order", GrayField.Platform.Gaea, false),
        USE_SURFACE_VIEW_FOR_LARGE_RENDER("use_surface_view_for_render", Platform.Gaea, false),
        FIX_MEMORY_LEAK_22_0728("fix_memory_leak_22_0728", Platform.Gaea, false),
        CANCEL_ALL_SEE_HIM_ENABLE("cancel_all_see_him_enable", Platform.Gaea, false),
        FIX_ALL_SEE_HIM_EXTENSION("fix_all_see_him_extension", Platform.Gaea, false),
        IS_STATUS_REPORT_RETRY_FIX_BUG("is_status_report_retry_fix_bug", Platform.Gaea, false),
        OPT_GET_SELF("opt_get_self_android", Platform.Gaea, false),
        OPT_MEMBER_STATE_LISTENER("opt_member_state_listener_0818_android", Platform.Gaea, false),
        USE_REFACTOR_VIRTUAL_BG_SERVICE("use_refactor_virtual_bg_service", Platform.Gaea, false),
        CHECK_VAD_DETECT_SOURCE("check_vad_detect_source", Platform.Gaea, false),
        OPT_BUNDLE_RENDER_ANR_ISSUE("opt_bundle_render_anr_issue", Platform.Gaea, false),
        OPT_READ_SHARE_STATE("opt_read_share_state", Platform.Gaea, false),
        OPT_RENDER_SELECT_STREAM_WHEN_ACTIVE("opt_render_select_stream_when_active", Platform.Gaea, false),
        USE_SENSITIVE_APP_LIFECYCLE("use_sensitive_app_lifecycle", Platform.Gaea, false),
        OPT_SMART_RENDER_CARE_STATES("opt_smart_render_care_states", Platform.Gaea, false),
        ;
        /**
         * Package-private and non-final, so SessionConfig reads them directly; each constant fills
         * all four in its constructor.
         */
        String key;
        Platform platform;
        boolean defaultValue;
        String defaultValueString;

        /**
         * Boolean constructor: defaultValueString becomes "", so getPropertyString on these keys
         * never yields null from the fallback.
         */
        GrayKey(String key, Platform platform, boolean defaultValue) {
            this.key = key;
            this.platform = platform;
            this.defaultValue = defaultValue;
            this.defaultValueString = "";
        }

        /**
         * String constructor: defaultValue is fixed at false, which is what getProperty returns
         * for these keys without a provider or cache entry.
         */
        GrayKey(String key, Platform platform, String defaultValueString) {
            this.key = key;
            this.platform = platform;
            this.defaultValue = false;
            this.defaultValueString = defaultValueString;
        }
    }
}
