// Stand-in for the maker's realm (dedicated-tenant) module interface, as its plugin base class: the user is no realm
// user, and realm settings come from the config store.
package com.alibaba.android.rimet.realm;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

public class RealmInterface {

    private static volatile RealmInterface sInstance;

    public static RealmInterface getInstance() {
        if (sInstance == null) {
            synchronized (RealmInterface.class) {
                if (sInstance == null) {
                    sInstance = new RealmInterface();
                }
            }
        }
        return sInstance;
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
