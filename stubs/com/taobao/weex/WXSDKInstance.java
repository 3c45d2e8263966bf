// Plain stand-in for a Weex page instance: its context and the url of the bundle it renders.
package com.taobao.weex;

import android.content.Context;

public class WXSDKInstance {
    private final Context context;
    private String bundleUrl;

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getBundleUrl() {
        return bundleUrl;
    }

    public void setBundleUrl(String bundleUrl) {
        this.bundleUrl = bundleUrl;
    }
}
