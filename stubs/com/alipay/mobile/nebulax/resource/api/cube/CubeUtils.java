// Stand-in for the nebulax container's Cube helpers: an app is a Cube single-page app when its start params say
// "enableCubeSPA"; a degrade report is logged (no report server here).
package com.alipay.mobile.nebulax.resource.api.cube;

import android.util.Log;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.resource.api.ResourceContext;
import com.alibaba.ariver.resource.runtime.ResourceContextManager;

public final class CubeUtils {
    private CubeUtils() {
    }

    public static boolean isCubeSpaAppId(String appId) {
        ResourceContext context = ResourceContextManager.getInstance().get(appId);
        return context != null && context.getApp().getStartParams().containsKey("enableCubeSPA");
    }

    public static void reportCubeDegrade(App app, String reason) {
        Log.w("CubeUtils", "cube degrade " + (app == null ? null : app.getAppId()) + " reason " + reason);
    }
}
