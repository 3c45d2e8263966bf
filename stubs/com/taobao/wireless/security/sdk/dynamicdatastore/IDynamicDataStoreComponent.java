// Stand-in for the security-guard SDK's dynamic data store: strings by key in the preferences it is given.
package com.taobao.wireless.security.sdk.dynamicdatastore;

import android.content.SharedPreferences;

public class IDynamicDataStoreComponent {
    private final SharedPreferences preferences;

    public IDynamicDataStoreComponent(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void removeString(String key) {
        preferences.edit().remove(key).commit();
    }
}
