// Stand-in for the mini-app container's JSAPI call context: the calling app's id and the app context.
package com.alibaba.ariver.engine.api.bridge.model;

import android.content.Context;

public class ApiContext {
    private final String appId;
    private final Context appContext;

    public ApiContext(String appId, Context appContext) {
        this.appId = appId;
        this.appContext = appContext;
    }

    public String getAppId() {
        return appId;
    }

    public Context getAppContext() {
        return appContext;
    }
}
