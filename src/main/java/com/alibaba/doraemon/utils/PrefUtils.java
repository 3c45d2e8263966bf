package com.alibaba.doraemon.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared-preferences access by name (smallest form the long-link area needs; the common helper owns this class).
 */
public class PrefUtils {

    /** The app's preferences file of that name, or null before the Application exists. */
    public static SharedPreferences getSharedPreferences(String name) {
        Application application = currentApplication();
        return application == null ? null : application.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
