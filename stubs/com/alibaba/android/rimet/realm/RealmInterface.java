// Stand-in for the maker's realm (dedicated-tenant) module interface, as its plugin base class (the registry builds its
// subclass): the user is no realm user, and realm settings come from the config store.
package com.alibaba.android.rimet.realm;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

import unnamed.PluginManager;

public class RealmInterface {

    private static final RealmInterface BASE = new RealmInterface();

    /** The plugin registered for this module, or this base when the registry has none. */
    public static RealmInterface getInstance() {
        RealmInterface plugin = PluginManager.getInstance().getPlugin(RealmInterface.class);
        return plugin != null ? plugin : BASE;
    }

    public boolean isRealmUser() {
        return false;
    }

    public boolean isRealmEnabled() {
        return false;
    }

    public int getInt(String key, int defaultValue) {
        String value = GaeaConfigInterface.getInstance().getString(key, null);
        if (value != null) {
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException ignored) {
                // not a number: the default stands
            }
        }
        return defaultValue;
    }
}
