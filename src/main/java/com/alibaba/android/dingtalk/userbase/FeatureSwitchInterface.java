package com.alibaba.android.dingtalk.userbase;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

import unnamed.PluginManager;

/**
 * Plugin "module_featureSwitch" of the registry; the part of the app that holds it is not in this commit.
 */
public class FeatureSwitchInterface {

    private static final FeatureSwitchInterface BASE = new FeatureSwitchInterface();

    /** The plugin registered for this module, or this base when it has none. */
    public static FeatureSwitchInterface getInstance() {
        FeatureSwitchInterface plugin = PluginManager.getInstance().getPlugin(FeatureSwitchInterface.class);
        return plugin != null ? plugin : BASE;
    }

    /** A feature switch ("f_..." key) is on only when the config sets it so. */
    public boolean isEnabled(String key) {
        return GaeaConfigInterface.getInstance().getBoolean(key, false);
    }
}
