// Stand-in for the maker's config-reader library: a config store keyed by module and key. Every read returns the
// value set with updateString (parsed for its type) and the caller's default otherwise; listeners of a key hear
// its updates.
package com.alibaba.android.dingtalk.config.base;

import com.alibaba.dingtalk.gaea.config.ConfigChangeListener;
import com.alibaba.dingtalk.gaea.config.ConfigUpdateResultListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Values and listeners sit in static maps, so every instance, ConfigInterface's included, reads
 * and tells the same ones. An entry is keyed by module + "/" + key, with a null module the same as
 * NO_MODULE. Every other read routes to getString or getBoolean, and the cache flag changes
 * nothing. Setting "TRUE" makes getBoolean true, while "yes" gives the default. An org read tries
 * "key@orgId" first, so "flag@42" outranks "flag" for org 42. Listeners are told on the updating
 * thread, one time each, as registration skips a duplicate, and the copy-on-write list lets one
 * unregister while being told.
 */
public class GaeaConfigInterface {

    /** The module of the reads that name a key alone. */
    public static final String NO_MODULE = "";

    private static final Map<String, String> VALUES = new ConcurrentHashMap<>();
    private static final Map<String, List<ConfigChangeListener>> LISTENERS = new ConcurrentHashMap<>();
    private static final GaeaConfigInterface INSTANCE = new GaeaConfigInterface();

    protected GaeaConfigInterface() {
    }

    public static GaeaConfigInterface getInstance() {
        return INSTANCE;
    }

    public static GaeaConfigInterface a() {
        return INSTANCE;
    }

    private static String id(String module, String key) {
        return (module == null ? NO_MODULE : module) + "/" + key;
    }

    /** Sets a value (null removes it) and tells the key's listeners. */
    public void updateString(String module, String key, String value) {
        if (value == null) {
            VALUES.remove(id(module, key));
        } else {
            VALUES.put(id(module, key), value);
        }
        List<ConfigChangeListener> listeners = LISTENERS.get(id(module, key));
        if (listeners != null) {
            for (ConfigChangeListener listener : listeners) {
                listener.onChanged(module, key, value);
            }
        }
    }

    /** Sets the value as its text (as updateString does), then tells the listener it is kept. */
    public void setValue(String module, String key, Object value, ConfigUpdateResultListener listener) {
        updateString(module, key, value == null ? null : String.valueOf(value));
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public String getString(String module, String key, String defaultValue) {
        String value = VALUES.get(id(module, key));
        return value == null ? defaultValue : value;
    }

    public String getString(String key, String defaultValue) {
        return getString(NO_MODULE, key, defaultValue);
    }

    /** "true"/"false" (any case) as set; anything else, or nothing set, gives the default. */
    public boolean getBoolean(String module, String key, boolean defaultValue) {
        String value = VALUES.get(id(module, key));
        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value)) {
            return false;
        }
        return defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getBoolean(NO_MODULE, key, defaultValue);
    }

    /** The last flag asks for the cached value; this store has only one. */
    public boolean getBoolean(String module, String key, boolean defaultValue, boolean useCache) {
        return getBoolean(module, key, defaultValue);
    }

    /** An org's own value ("key@orgId") first, then the module-wide one. */
    public boolean getBooleanForOrg(String module, String key, long orgId, boolean defaultValue) {
        return getBoolean(module, key + "@" + orgId, getBoolean(module, key, defaultValue));
    }

    public boolean getBooleanConfig(String module, String key, long orgId, boolean defaultValue) {
        return getBooleanForOrg(module, key, orgId, defaultValue);
    }

    public boolean getOrgBoolean(String key, long orgId, boolean defaultValue) {
        return getBooleanForOrg(NO_MODULE, key, orgId, defaultValue);
    }

    public boolean getModuleBoolean(String module, String key, boolean defaultValue, boolean useCache) {
        return getBoolean(module, key, defaultValue);
    }

    public boolean isFeatureEnabled(String module, String key, boolean defaultValue, boolean useCache) {
        return getBoolean(module, key, defaultValue);
    }

    public boolean isSwitchOn(String module, String key, boolean defaultValue, boolean useCache) {
        return getBoolean(module, key, defaultValue);
    }

    public boolean isEnabled(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public boolean isKeySwitchOn(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public boolean a(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public String a(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public boolean a(String module, String key, boolean defaultValue, boolean useCache) {
        return getBoolean(module, key, defaultValue);
    }

    public void registerListener(String module, String key, ConfigChangeListener listener) {
        List<ConfigChangeListener> listeners = LISTENERS.get(id(module, key));
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
            LISTENERS.put(id(module, key), listeners);
        }
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(String module, String key, ConfigChangeListener listener) {
        List<ConfigChangeListener> listeners = LISTENERS.get(id(module, key));
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    // Static forms that take the reader first.

    public static boolean getBoolean(GaeaConfigInterface config, String module, String key, boolean defaultValue) {
        return config.getBoolean(module, key, defaultValue);
    }

    public static boolean readBoolean(GaeaConfigInterface config, String module, String key, boolean defaultValue) {
        return config.getBoolean(module, key, defaultValue);
    }

    public static boolean readModuleBoolean(GaeaConfigInterface config, String module, String key, boolean defaultValue) {
        return config.getBoolean(module, key, defaultValue);
    }

    public static boolean getSwitch(GaeaConfigInterface config, String module, String key, boolean defaultValue) {
        return config.getBoolean(module, key, defaultValue);
    }

    public static boolean readSwitch(GaeaConfigInterface config, String module, String key, boolean defaultValue) {
        return config.getBoolean(module, key, defaultValue);
    }

    public static boolean a(GaeaConfigInterface config, String module, String key, boolean defaultValue) {
        return config.getBoolean(module, key, defaultValue);
    }

    public static String getString(GaeaConfigInterface config, String module, String key, String defaultValue) {
        return config.getString(module, key, defaultValue);
    }

    public static String readString(GaeaConfigInterface config, String module, String key, String defaultValue) {
        return config.getString(module, key, defaultValue);
    }

    public static String getConfigValue(GaeaConfigInterface config, String module, String key, String defaultValue) {
        return config.getString(module, key, defaultValue);
    }

    public static String a(GaeaConfigInterface config, String module, String key, String defaultValue) {
        return config.getString(module, key, defaultValue);
    }
}
