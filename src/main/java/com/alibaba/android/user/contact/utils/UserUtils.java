package com.alibaba.android.user.contact.utils;

import android.content.pm.PackageManager;

import unnamed.AppContextHolder2;
import unnamed.ExceptionConfigStore;

/** Helpers of the user module. */
public final class UserUtils {

    private UserUtils() {
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            AppContextHolder2.getInstance().getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The join-conference entry on the login screen, a remote switch (off by default). */
    public static boolean isConfEntryEnabled() {
        return ExceptionConfigStore.getInstance().getBoolean("login_conf_entry_android", false);
    }
}
