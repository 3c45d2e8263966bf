/*
 * Holds process-wide client settings in a replaceable static instance: public fields that OWT
 * reads directly, plus feature flags looked up by GrayKey. A lookup first returns a value of the
 * matching type from mCachedField. Failing that, it asks the GrayConfigProvider and caches the
 * answer when the key's useCache is set, and otherwise falls back to the key's default. The
 * provider is transient, so a deserialized copy answers only from its map or the defaults until a
 * provider is set again.
 */
package owt.base;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import owt.base.log.OwtLog;
import owt.base.utils.GrayField;

public class OwtClientConfig implements Serializable {
    private final static String TAG = "OwtClientConfig";
    /**
     * get() never returns null, because this starts non-null and set ignores null. Code holding an
     * earlier instance keeps using it after set replaces it.
     */
    private static OwtClientConfig sConfig = new OwtClientConfig();
    public String noiseCancellationModelFilePath = "";
    /**
     * OWT compares these entries to the device model with String equality; a match blacklists
     * OpenSL ES usage.
     */
    public String[] openslesBlacklist = {
            "vivo Y75A",
            "vivo Y75",
            "vivo Y69A",
            "Redmi K30",
    };
    /**
     * ConcurrentHashMap rejects null values, so setProperty with a null String throws
     * NullPointerException.
     */
    protected Map<String, Object> mCachedField = new ConcurrentHashMap<>();
    public boolean preferFallbackHardwareDecoder;
    /**
     * OWT acts only on "Java", "16K" and "Java16K" here; null skips the check entirely.
     */
    public String audioDeviceDefaultConfig;
    private transient GrayConfigProvider mGrayConfigProvider;

    public static OwtClientConfig get() {
        return sConfig;
    }

    public static void set(OwtClientConfig config) {
        if (config != null) {
            sConfig = config;
        }
    }

    public void setGrayConfigProvider(GrayConfigProvider grayConfigProvider) {
        mGrayConfigProvider = grayConfigProvider;
    }

    public Map<String, Object> getCachedField() {
        return mCachedField;
    }

    public void setProperty(GrayKey key, boolean value) {
        mCachedField.put(key.key, value);
    }

    public void setProperty(GrayKey key, String value) {
        mCachedField.put(key.key, value);
    }

    /**
     * The stored type must match. After setProperty(FIX_LOGCAT, "true"), this skips the String and
     * asks the provider, or returns false.
     */
    public boolean getProperty(GrayKey key) {
        Object value = mCachedField.get(key.key);
        if (value instanceof Boolean) {
            return (boolean) value;
        }

        if (null != mGrayConfigProvider) {
            boolean result = mGrayConfigProvider.getBoolean(key.key, key.platform, key.defaultValue);
            // Logging happens only when the value is cached, so keys like FIX_AUDIO_MANAGER_VOLUME
            // query the provider silently on each call.
            if (key.useCache) {
                mCachedField.put(key.key, result);
                OwtLog.i(TAG, key.key + " : " + result);
            }
            return result;
        }
        // Without a provider nothing is cached, so a provider set later is still consulted.
        return key.defaultValue;
    }

    /**
     * Mirrors getProperty for text values. With no provider, MULTI_PROCESS_START_TIMEOUT yields
     * "2000", while keys built with a boolean default yield "".
     */
    public String getPropertyString(GrayKey key) {
        Object value = mCachedField.get(key.key);
        if (value instanceof String) {
            return (String) value;
        }

        if (null != mGrayConfigProvider) {
            String result = mGrayConfigProvider.getString(key.key, key.platform, key.defaultValueString);
            if (key.useCache) {
                mCachedField.put(key.key, result);
                OwtLog.i(TAG, key.key + " : " + result);
            }
            return result;
        }
        return key.defaultValueString;
    }

    /**
     * The third constructor argument's type picks the overload: a boolean leaves
     * defaultValueString as "", and a String leaves defaultValue false.
     */
    public enum GrayKey {
        FIX_HARDWARE_AEC("fix_hardware_aec", GrayField.Platform.Gaea, false, true),
        FIX_AUDIO_MANAGER_VOLUME("fix_audio_manager_volume", GrayField.Platform.Gaea, false, false),
        MULTI_PROCESS_REFACTOR_CODE("multi_process_enabled_trunk", GrayField.Platform.Gaea, true, true),
        FIX_MULTI_PROCESS_CREATE_TIMEOUT("fix_multi_process_create_timeout", GrayField.Platform.Gaea, false, true),
        MULTI_PROCESS_START_TIMEOUT("multi_process_start_timeout", GrayField.Platform.Gaea, "2000", false),
        MULTI_PROCESS_MIN_OS("multi_process_min_os", GrayField.Platform.Gaea, "0", false),
        COMPAT_BITRATE_ADJUSTER("compat_bitrate_adjuster_gaea", GrayField.Platform.Gaea, true, true),
        IS_MEDIA_CONTROL_OPT("is_camera_control_opt", GrayField.Platform.Gaea, true, true),
        IS_FIX_AUDIO_TRACK_RELEASE_CRASH("is_fix_audiotrack_release_crash", GrayField.Platform.Gaea, false, true),
        SUPPORT_CONF_TLS_V12("mcs_support_conf_tls_v12_android", GrayField.Platform.Gaea, false, true),
        FIX_LOGCAT("is_fix_logcat", GrayField.Platform.Gaea, false, true),
        IS_FIX_AUDIO_TRACK_STOP_BLOCKING("is_fix_audiotrack_stop_blocking", GrayField.Platform.Gaea, false, true),
        IS_FIX_SURFACE_TEXTURE_HELPER_DISPOSE_ANR("is_fix_surface_texture_helper_dispose_anr", GrayField.Platform.Gaea, false, true),
        FALLBACK_FRAME_RATE_BITRATE_ADJUSTER("fallback_frame_rate_bitrate_adjuster", GrayField.Platform.Gaea, false, true),
        USE_NEW_METHOD_FOR_GET_BUFFER_FROM_CODEC("use_new_method_for_get_buffer_from_codec", GrayField.Platform.Gaea, false, true),
        FIX_SUBSCRIBE_TEMPLATE("fix_subscribe_template", GrayField.Platform.Gaea, false, true),
        RECLAIM_VIDEO_HW_CODEC_SIZE("reclaim_video_hw_codec_size_v2", GrayField.Platform.Gaea, "", true),
        FORCE_SOFT_DECODER_VIDEO_SIZE("force_soft_decoder_video_size", GrayField.Platform.Gaea, "", true),
        FIX_MULTI_PROCESS_EGL_LEAK("fix_multi_process_egl_leak_android", GrayField.Platform.Gaea, false, true),
        FIX_HW_CODEC_LOGIC_0818("fix_hw_codec_logic_0818", GrayField.Platform.Gaea, false, true),
        ADD_HW_CODEC_STATS_0818("add_hw_codec_stats_0818", GrayField.Platform.Gaea, false, true),
        /**
         * OWT.initialise reads this to decide whether initialisation runs under the instance lock.
         */
        FIX_OWT_INIT_ASYNC("fix_owt_init_async", GrayField.Platform.Gaea, false, true),
        ;

        public String key;
        public GrayField.Platform platform;
        public boolean defaultValue;
        public String defaultValueString;
        //为true时，第一次获取配置后会缓存，后续使用不会获取最新值。
        //为false时，不缓存，每次获取都是最新值。
        public boolean useCache;

        GrayKey(String key, GrayField.Platform platform, boolean defaultValue, boolean useCache) {
            this.key = key;
            this.platform = platform;
            this.defaultValue = defaultValue;
            this.defaultValueString = "";
            this.useCache = useCache;
        }

        GrayKey(String key, GrayField.Platform platform, String defaultValueString, boolean useCache) {
            this.key = key;
            this.platform = platform;
            this.defaultValue = false;
            this.defaultValueString = defaultValueString;
            this.useCache = useCache;
        }
    }
}
