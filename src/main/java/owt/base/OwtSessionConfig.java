/*
 * Holds feature flags per instance rather than process-wide: each OwtSessionConfig has its own
 * mCachedField and provider, so two sessions can answer the same key differently. Lookups follow
 * the OwtClientConfig order: a stored value of matching type, then the provider, then the key's
 * default. Every provider answer is cached and logged, so later reads return the cached value
 * unless setProperty overwrites it. Keys flagged needSetBeforeUse are expected to be stored with
 * setProperty first, and the getters assert this with CheckCondition.DCHECK.
 */
package owt.base;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import owt.base.log.OwtLog;
import owt.base.utils.GrayField;

public class OwtSessionConfig implements Serializable {
    private final static String TAG = "OwtSessionConfig";
    /**
     * ConcurrentHashMap allows reads and writes from several threads but rejects null values. A
     * null String passed to setProperty, or a null string returned by the provider, throws
     * NullPointerException.
     */
    protected Map<String, Object> mCachedField = new ConcurrentHashMap<>();
    /**
     * Transient, so a deserialized copy answers only from the map or the defaults until
     * setGrayConfigProvider is called again.
     */
    private transient GrayConfigProvider mGrayConfigProvider;

    public void setGrayConfigProvider(GrayConfigProvider grayConfigProvider) {
        mGrayConfigProvider = grayConfigProvider;
    }

    /**
     * Overwrites any value cached from the provider. Storing a String under a key read with
     * getProperty makes that getter ignore it and go to the provider.
     */
    public void setProperty(GrayKey key, boolean value) {
        mCachedField.put(key.key, value);
    }

    public void setProperty(GrayKey key, String value) {
        mCachedField.put(key.key, value);
    }

    /**
     * Example: with no stored value and no provider, getProperty(IS_VIDEO_FRAME_TRACK_ENABLE)
     * returns true and caches nothing. With a provider answering false, false is stored and
     * returned on every later call.
     */
    public boolean getProperty(GrayKey key) {
        Object value = mCachedField.get(key.key);
        // The assertion runs before the lookup and only tests whether a Boolean is stored; keys
        // built without the flag skip it.
        if (key.needSetBeforeUse) {
            CheckCondition.DCHECK(value instanceof Boolean);
        }

        if (value instanceof Boolean) {
            return (boolean) value;
        }

        // Unlike OwtClientConfig, the result is cached with no per-key setting, so later provider
        // changes are not seen by this instance.
        if (null != mGrayConfigProvider) {
            boolean result = mGrayConfigProvider.getBoolean(key.key, key.platform, key.defaultValue);
            mCachedField.put(key.key, result);
            OwtLog.i(TAG, key.key + " : " + result);
            return result;
        }
        // With no provider nothing is cached, so setting a provider later still takes effect.
        return key.defaultValue;
    }

    public String getPropertyString(GrayKey key) {
        Object value = mCachedField.get(key.key);
        // For keys with needSetBeforeUse, the assertion expects a String here. Such a key must be
        // stored with the String overload of setProperty before this is called.
        if (key.needSetBeforeUse) {
            CheckCondition.DCHECK(value instanceof String);
        }

        if (value instanceof String) {
            return (String) value;
        }

        if (null != mGrayConfigProvider) {
            String result = mGrayConfigProvider.getString(key.key, key.platform, key.defaultValueString);
            mCachedField.put(key.key, result);
            OwtLog.i(TAG, key.key + " : " + result);
            return result;
        }
        return key.defaultValueString;
    }

    /**
     * Each constant carries a key string, a platform and a typed default, set by the constructor
     * that matches the argument types. A boolean default leaves defaultValueString as "", and a
     * String default leaves defaultValue false. Only the four-argument form sets needSetBeforeUse,
     * which is false otherwise. Checked constant by constant, FIX_JSON_SPLITER,
     * FIX_MCU_COMMON_STREAM and OPT_EGL_RENDER_LIFECYCLE are the three that set it to true.
     */
    public enum GrayKey {
        PREFER_EXTERNAL_STAT_INTERVAL("is_prefer_external_stat_interval", GrayField.Platform.Gaea, false),
        IS_MCS_SUPPORT_IPV6("mcs_support_ipv6_common_v2", GrayField.Platform.Gaea, false),
        FIX_CONSISTENCY_PROTECTOR("fix_consistency_protector_v6", GrayField.Platform.Gaea, false),
        IS_AUDIO_VAD_REPORT_ENABLE("enable_audio_vad_report_android", GrayField.Platform.Gaea, true),
        IS_ASYNC_CONF_INFO_ENABLE("enable_async_conf_info_android", GrayField.Platform.Gaea, false),
        IS_BLUETOOTH_USE_AUDIO_DEFAULT("bluetooth_use_audio_default", GrayField.Platform.Gaea, false),
        ENABLE_SIGNAL_LOOP_POP_OLDEST_MSG_LOOP("enable_signal_pop_oldest_msg_loop_android", GrayField.Platform.Gaea, false),
        SIGNAL_TRANSPORT_NOT_USE_SENDING_LIST("signal_transport_not_use_sending_list", GrayField.Platform.Gaea, false),
        SIGNAL_TRANSPORT_DISCONNECT_CALLBACK("signal_transport_disconnect_callback", GrayField.Platform.Gaea, false),
        IS_PREFER_AUDIO_RECORD_OPTION_CLEAR("is_prefer_audio_record_option_clear", GrayField.Platform.Gaea, true),
        WEBSOCKET_TRANSPORT_ENABLE("websocket_transport_enable_v2", GrayField.Platform.Gaea, true),
        ENABLE_SIGN_QUALITY_TRACKER("enable_sign_quality_tracker_v2", GrayField.Platform.Gaea, false),
        FIX_GET_CAMERA_NUMBER_ANR("fix_get_camera_number_anr", GrayField.Platform.Gaea, true),
        FIX_OWT_SWITCH_CAMERA("fix_owt_switch_camera", GrayField.Platform.Gaea, true),
        IS_FIX_PERFORMANCE("fix_performance", GrayField.Platform.Gaea, false),
        IS_FIX_CAMERA_ERROR("is_fix_camera_error", GrayField.Platform.Gaea, false),
        AV_BURYING_POINT_ENABLE("av_buring_point_enable_gaea", GrayField.Platform.Gaea, false),
        IS_VIDEO_FRAME_TRACK_ENABLE("is_video_frame_track_enable", GrayField.Platform.Gaea, true),
        CAMERA_RESOLUTION_IMPROVE("camera_resolution_improve_v5", GrayField.Platform.Gaea, true),
        OPT_SUBSCRIBE_TASK("opt_subscribe_task", GrayField.Platform.Gaea, false),
        /**
         * Numeric settings are kept as Strings, so getPropertyString returns "24" or "1500" by
         * default and any parsing is left to the caller.
         */
        VIDEO_FRAME_DISPATCHER_INTERVAL("video_frame_dispatcher_interval", GrayField.Platform.Gaea, "24"),
        VOICE_ACTIVE_HEART_BEAT_TIMEOUT("voice_active_heart_beat_timeout", GrayField.Platform.Gaea, "1500"),
        LAZY_CREATE_RENDER_VIEW("lazy_create_render_view", GrayField.Platform.Gaea, false),
        SHOW_STREAM_RENDER_INFO("show_stream_render_info_android", GrayField.Platform.Gaea, false),
        /**
         * With an empty-string default, a getter with no stored value and no provider returns ""
         * for this key.
         */
        KEY_AUDIO_DEVICE_CONFIG("owt_audio_device_config", GrayField.Platform.Gaea, ""),
        FIX_OPENSL_PLAYER_CRASH("mcs_fix_opensl_player_crash", GrayField.Platform.Gaea, false),
        SUPPORT_AUDIO_MODE_OPTION("mcs_support_audio_mode_option_android", GrayField.Platform.Gaea, true),
        FIX_OWT_THREAD_MODEL("fix_owt_thread_model_v3", GrayField.Platform.Gaea, false),
        CAMERA_RESOLUTION_CONFIG("owt_camera_resolution_config", GrayField.Platform.Gaea, ""),
        AUDIO_TRACK_PLAY_CALLBACK_EXCEPTION_RETRY_ENABLE("owt_audio_track_play_callback_exception_retry", GrayField.Platform.Gaea, false),
        FIX_P2P_TERMINATE("fix_p2p_terminate",GrayField.Platform.Gaea, false),
        FIX_AUDIO_OPTION_SWITCH_ANR("fix_audio_option_switch_anr",GrayField.Platform.Gaea, false),
        FIX_SIGNAL_CLIENT_DISCONNECT("fix_signal_client_disconnect",GrayField.Platform.Gaea, false),
        IS_LARGE_CONF("is_large_conf", GrayField.Platform.Gaea, false, false),//不需要owt侧预先设置沉淀值
        IS_LARGE_CONF_UNIFY("is_large_conf_unify", GrayField.Platform.Gaea, false),
        FIX_LOCAL_STREAM_THREAD("fix_local_stream_thread", GrayField.Platform.Gaea, false),
        FIX_CAMERA_FPS("fix_camera_fps", GrayField.Platform.Gaea, false),
        FIX_RENDER_DEFAULT_SIZE("is_fix_render_default_size", GrayField.Platform.Gaea, false),
        CHECK_OWT_THREAD("check_owt_thread", GrayField.Platform.Gaea, false),
        CONF_INFO_PROTECTOR_LEGACY_SUPPORT_FROZEN("conference_info_protector_support_frozen_v2", GrayField.Platform.Gaea, false),
        CONF_INFO_PROTECTOR_SIMPLE("conference_info_protector_simple_v2", GrayField.Platform.Gaea, false),
        FIX_OWT_DATA_DUPLICATE("fix_owt_data_duplicate",GrayField.Platform.Gaea, false),
        RESET_INTENT_BEFORE_START_CAPTURE("reset_intent_before_start_capture", GrayField.Platform.Gaea, true),
        /**
         * needSetBeforeUse is true here, so callers are expected to store this flag with
         * setProperty before reading it. The default true is reached only when no Boolean was
         * stored.
         */
        FIX_JSON_SPLITER("fix_json_spliter", GrayField.Platform.Gaea, true, true),
        ENABLE_EGL_AUTO_FIT_SURFACE_VIEWPORT("enable_egl_auto_fit_surface_viewport_v2", GrayField.Platform.Gaea, false),
        /**
         * The default "26" is returned as a String; this class performs no numeric comparison.
         */
        ENABLE_EGL_AUTO_FIT_SURFACE_VIEWPORT_MIN_SDK("enable_egl_auto_fit_surface_viewport_min_sdk", GrayField.Platform.Gaea, "26"),
        FIX_MCU_COMMON_STREAM("fix_mcu_common_stream", GrayField.Platform.Gaea, false, true),
        OPT_EGL_RENDER_LIFECYCLE("opt_egl_render_lifecycle", GrayField.Platform.Gaea, false, true),
        OPT_BUNDLE_RENDER_PERFORMANCE("opt_bundle_render_performance_v2", GrayField.Platform.Gaea, false),
        RACE_BEAUTIFY_DETECT_ROTATION("race_beautify_detect_rotation", GrayField.Platform.Gaea, false),
        MULTI_PROCESS_ALLOW_FRAME_CALLBACK("multi_process_allow_frame_callback", GrayField.Platform.Gaea, false),
        REMOVE_BEAUTIFY_EGL_BASE_LOCK("remove_beautify_egl_base_lock", GrayField.Platform.Gaea, false),
        FIX_SUBSCRIBE_UPDATE("fix_subscribe_update",GrayField.Platform.Gaea, false),
        RELEASE_FILTER_IGNORE_WORKING_STATE("release_filter_ignore_working_state",GrayField.Platform.Gaea, false),
        SUBSCRIBE_RESULT_RETRY("subscribe_result_retry",GrayField.Platform.Gaea, false),
        ENABLE_VIDEO_CODEC_EVENT_TRACKER("enable_video_codec_event_tracker",GrayField.Platform.Gaea, false),
        DROP_FRAME_WHEN_SURFACE_INVALID("drop_frame_when_surface_invalid",GrayField.Platform.Gaea, false),
        WAKE_MAIN_THREAD_BEFORE_EGL_RELEASED("wake_main_thread_before_egl_released_v2",GrayField.Platform.Gaea, false),
        FIX_SIGNALING_LOGOUT("fix_signaling_logout",GrayField.Platform.Gaea, false),
        FIX_SCREENCAST_RESOLUTION("fix_screencast_resolution",GrayField.Platform.Gaea, false),
        QUALITY_MONITOR_PROCESS("quality_monitor_process", GrayField.Platform.Gaea, false),
        FIX_SUBSCRIBE_THREAD("fix_subscribe_thread_v2", GrayField.Platform.Gaea, false),
        FIX_SIGNAL_UNORDERED_ERROR("fix_signal_unordered_error",GrayField.Platform.Gaea, false),
        CATCH_EGL_EXCEPTION_WHEN_SURFACE_INVALID("catch_egl_exception_when_surface_invalid",GrayField.Platform.Gaea, false),
        ENABLE_VIDEO_ENCODER_STATE_REPORTER("enable_video_encoder_state_reporter",GrayField.Platform.Gaea, false),
        ENABLE_VIDEO_HARDWARE_ENCODER_FOR_MTK_SOC("enable_video_hardware_encoder_for_mtk_soc",GrayField.Platform.Gaea, false),
        CAMERA_FPS_LIMIT_CONFIG("camera_fps_limit_config", GrayField.Platform.Gaea, ""),
        FIX_SUBSCRIBE_SCHEDULE_LEAK("fix_subscribe_schedule_leak", GrayField.Platform.Gaea, true),
        OPT_STREAM_RESOLUTION_SELECT("opt_stream_resolution_select", GrayField.Platform.Gaea, false),
        FIX_CIRCULAR_SYNC_AFTER_LEAVE("fix_circular_sync_after_leave", GrayField.Platform.Gaea, false),
        OPT_CONF_EVENT_TRACK("opt_conf_event_track_0818", GrayField.Platform.Gaea, false),
        OPT_EGL_GROUP_CONCURRENT_ACCESS("opt_egl_group_concurrent_access", GrayField.Platform.Gaea, false),
        ;

        public final boolean defaultValue;//bool型默认值，需要动态加载的，注意值的设置方式
        public final String defaultValueString;//String型默认值，需要动态加载的，注意值的设置方式

        public String key;
        public GrayField.Platform platform;
        boolean needSetBeforeUse;//设置为true的话，在getProperty的时候就进行了断言校验，判断是不是已经设置过对应的值了。

        GrayKey(String key, GrayField.Platform platform, boolean defaultValue) {
            this.key = key;
            this.platform = platform;
            this.defaultValue = defaultValue;
            this.defaultValueString = "";
        }

        GrayKey(String key, GrayField.Platform platform, boolean defaultValue, boolean needSetBeforeUse) {
            this.key = key;
            this.platform = platform;
            this.defaultValue = defaultValue;
            this.defaultValueString = "";
            this.needSetBeforeUse = needSetBeforeUse;
        }

        /**
         * Used for keys whose value is text. needSetBeforeUse stays false, so their getters never
         * assert.
         */
        GrayKey(String key, GrayField.Platform platform, String defaultValueString) {
            this.key = key;
            this.platform = platform;
            this.defaultValue = false;
            this.defaultValueString = defaultValueString;
        }
    }
}
