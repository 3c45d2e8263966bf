// Stand-in for the Doraemon library's preference helper: the app's shared preferences by name.
package com.alibaba.doraemon.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.doraemon.Doraemon;

public class PrefUtils {

    /** The preferences file of that name, from Doraemon's context or, before the start sets it, the Application's. */
    public static SharedPreferences getSharedPreferences(String name) {
        Context context = Doraemon.getContext();
        if (context == null) {
            context = currentApplication();
        }
        return context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
