// Stand-in for the mPaaS storage SDK's preferences: a wrapper over Android's SharedPreferences.
package com.alipay.android.phone.mobilesdk.storage.sp;

import android.content.SharedPreferences;

import java.util.Map;

public class APSharedPreferences {

    private final SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    APSharedPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public synchronized APSharedPreferences putLong(String key, long value) {
        if (editor == null) {
            editor = preferences.edit();
        }
        editor.putLong(key, value);
        return this;
    }

    public synchronized APSharedPreferences putString(String key, String value) {
        if (editor == null) {
            editor = preferences.edit();
        }
        editor.putString(key, value);
        return this;
    }

    public synchronized boolean commit() {
        if (editor == null) {
            return true;
        }
        boolean done = editor.commit();
        editor = null;
        return done;
    }
}
