// Stand-in for the mini-app container's common-ability helpers: whether the app holds the location permission.
package com.alibaba.ariver.commonability.core.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static boolean isAppPermissionOPen(Context context) {
        return context != null
                && (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }
}
