// Plain stand-in for a Weex page instance: the url of the bundle it renders.
package com.taobao.weex;

import android.content.Context;

public class WXSDKInstance {
    private String bundleUrl;

    public WXSDKInstance(Context context) {
    }

    public String getBundleUrl() {
        return bundleUrl;
    }

    public void setBundleUrl(String bundleUrl) {
        this.bundleUrl = bundleUrl;
    }
}
