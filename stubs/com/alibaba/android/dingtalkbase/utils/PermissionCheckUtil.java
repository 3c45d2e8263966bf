// Stand-in for the base library's permission helper: opens this app's page in the system settings.
package com.alibaba.android.dingtalkbase.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.alibaba.doraemon.Doraemon;

public final class PermissionCheckUtil {

    private PermissionCheckUtil() {
    }

    public static void openAppSettings() {
        Context context = Doraemon.getContext();
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
