/*
 * Reads remote switches and comma-separated lists from the config services and turns them into
 * booleans or membership tests for the advertising code. Most flags compare the raw value with the
 * exact string "true", so a missing or differently cased value counts as off. The spm track log
 * flag works the other way round and stays on unless it is set to "true". The URL list and the
 * dynamic space list are split on commas and cached in static fields. The nested StabilityConfig
 * singleton parses a JSON value into an enable flag plus a space-code list, which callers can
 * re-read with reload.
 */
package com.alipay.android.phone.businesscommon.advertisement.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.util.ServiceLocator;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.base.config.SimpleConfigGetter;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CdpConfig {
    /**
     * Inverted switch: a null value or any value other than exactly "true" returns true, so the
     * log API stays on by default.
     */
    public static boolean isSpmTrackLogEnabled() {
        return !TextUtils.equals(SimpleConfigGetter.INSTANCE.getConfig("CDP_SPMTRACK_LOG_API_CLOSED"), "true");
    }

    public static boolean isFixGifEnabled() {
        return "true".equals(SimpleConfigGetter.INSTANCE.getConfig("CDP_FALLBACK_FIX_GIF"));
    }

    public static boolean isLoadUrlEnabled() {
        return "true".equals(SimpleConfigGetter.INSTANCE.getConfig("CDP_FALLBACK_LOAD_URL"));
    }

    public static boolean isDeleteH5AppIdEnabled() {
        return "true".equals(SimpleConfigGetter.INSTANCE.getConfig("CDP_FALLBACK_DELETE_H5_APPID"));
    }

    public static boolean isH5MoViewPluginEnabled() {
        return isConfigTrue("CDP_FALLBACK_H5_MO_VIEWPLUGIN");
    }

    /**
     * Shared form of the exact "true" test; calling equals on the literal means a null config
     * value gives false rather than throwing.
     */
    private static boolean isConfigTrue(String key) {
        return "true".equals(SimpleConfigGetter.INSTANCE.getConfig(key));
    }

    /**
     * Built lazily on the first isIgnoredRemoveUrl call and not rebuilt afterwards, so later
     * config changes are not seen by that method.
     */
    private static List<String> aopIgnoreUrls;

    /**
     * Exact, case-sensitive match against the comma-separated list; with "a,b" only "a" or "b"
     * return true, and entries keep any spaces around them.
     */
    public static boolean isIgnoredRemoveUrl(String url) {
        if (aopIgnoreUrls == null) {
            ConfigService configService = ServiceLocator.getService(ConfigService.class);
            String urls = configService.getConfig("CDP_AOP_ADP_IGNORE_REMOVE_URLS");
            try {
                // split throws on a null config value; the exception is swallowed and the list
                // falls back to an empty one below.
                aopIgnoreUrls = new CopyOnWriteArrayList<String>(Arrays.asList(urls.split(",")));
            } catch (Exception e) {

            }

            if (aopIgnoreUrls == null) {
                aopIgnoreUrls = new CopyOnWriteArrayList<>();
            }
        }
        return aopIgnoreUrls.contains(url);
    }

    public static boolean isClearDynamicSpaceEnabled() {
        return "true".equals(SimpleConfigGetter.INSTANCE.getConfig("CDP_FALLBACK_CLEAR_DYNAMIC_SPACE"));
    }

    /**
     * Parsed list plus, in the next field, the raw string it came from, so the list is rebuilt
     * only when the config text changes.
     */
    private static List<String> clearDynamicSpaces;
    private static String clearDynamicSpacesConfig;

    public static List<String> getSupportClearDynamicSpaces() {
        ConfigService configService = ServiceLocator.getService(ConfigService.class);
        String clearDynamicSpacesConfig1 = configService.getConfig("CDP_SUPPORT_CLEAR_DYNAMICSPACE");

        // Cache hit when the raw value is unchanged; TextUtils.equals treats two nulls as equal.
        if (clearDynamicSpaces != null && TextUtils.equals(clearDynamicSpacesConfig1, clearDynamicSpacesConfig)) {
            return clearDynamicSpaces;
        }
        try {
            // An empty or null value keeps the previous list but still records the new raw string.
            if (!TextUtils.isEmpty(clearDynamicSpacesConfig1)) {
                clearDynamicSpaces = new CopyOnWriteArrayList<String>(Arrays.asList(clearDynamicSpacesConfig1.split(",")));
            }
            clearDynamicSpacesConfig = clearDynamicSpacesConfig1;
        } catch (Exception e) {
        }
        AdLog.d("supportClearDynamicSpace: " + clearDynamicSpaces);
        // Reached when no list has been built yet; installs an empty list with "" as its source,
        // so a later null config misses the cache and is read again.
        if (clearDynamicSpaces == null) {
            clearDynamicSpaces = new CopyOnWriteArrayList<>();
            clearDynamicSpacesConfig = "";
        }

        return clearDynamicSpaces;
    }

    /**
     * Holds the parsed CDP_STABILITY_CONFIG JSON; for example {"enable":true,"spaceCodes":"A,B"}
     * makes isEnabled true and supports A and B.
     */
    public static class StabilityConfig {
        private List<String> spaceCodes;
        private boolean enabled;

        private static volatile StabilityConfig instance;

        private StabilityConfig() {
            reload();
        }

        /**
         * State is reset before parsing, so a null config, bad JSON or a missing "enable" key
         * leaves the feature off; any exception is swallowed.
         */
        public void reload() {
            try {
                enabled = false;
                if (spaceCodes != null) {
                    spaceCodes.clear();
                }
                String conf = SimpleConfigGetter.INSTANCE.getConfig("CDP_STABILITY_CONFIG");
                JSONObject configJO = JSON.parseObject(conf);
                enabled = configJO.getBoolean("enable");
                spaceCodes = new CopyOnWriteArrayList<>(Arrays.asList(configJO.getString("spaceCodes").split(",")));
            } catch (Exception e) {

            }
        }

        /**
         * Double-checked creation on the volatile field; the constructor runs reload once, and
         * later refreshes need an explicit reload call.
         */
        public static StabilityConfig getInstance() {
            if (instance != null) {
                return instance;
            }

            synchronized (StabilityConfig.class) {
                if (instance != null) {
                    return instance;
                }

                instance = new StabilityConfig();
                return instance;
            }
        }

        public boolean isEnabled() {
            return enabled;
        }

        /**
         * A null or empty list supports nothing; otherwise this is an exact membership test.
         */
        public boolean isSpaceCodeSupported(String spaceCode) {
            if (spaceCodes == null || spaceCodes.isEmpty()) {
                return false;
            }
            return spaceCodes.contains(spaceCode);
        }
    }
}
