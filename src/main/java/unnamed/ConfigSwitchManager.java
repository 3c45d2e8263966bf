/*
 * Every method ends in isFeatureOpen(), which passes the module, key and default to
 * GaeaConfigInterface together with a fixed true. isEnabled() and isSwitchOn() fix the module to
 * "general".
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/**
 * Remote switches; a bare key is read in the "general" module.
 */
public final class ConfigSwitchManager {
    private static final ConfigSwitchManager INSTANCE = new ConfigSwitchManager();

    public static ConfigSwitchManager getInstance() {
        return INSTANCE;
    }

    public boolean isFeatureOpen(String module, String key, boolean defaultValue) {
        return GaeaConfigInterface.getInstance().isFeatureEnabled(module, key, defaultValue, true);
    }

    public boolean isEnabled(String key, boolean defaultValue) {
        return isFeatureOpen("general", key, defaultValue);
    }

    /**
     * Same result as isEnabled: isSwitchOn("x", false) reads key "x" in module "general" with
     * default false.
     */
    public boolean isSwitchOn(String key, boolean defaultValue) {
        return isEnabled(key, defaultValue);
    }

    public boolean readFeatureSwitch(Context context, String module, String key, boolean defaultValue) {
        return isFeatureOpen(module, key, defaultValue);
    }
}
