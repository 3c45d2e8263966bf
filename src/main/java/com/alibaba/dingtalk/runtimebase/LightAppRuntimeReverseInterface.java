// Stand-in for the maker's light-app runtime module, as its plugin base class: common web pages open through the
// web container (the bundle's "url").
package com.alibaba.dingtalk.runtimebase;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.dingtalk.runtimebase.web.WebViewInterface;

import unnamed.PluginManager;

public class LightAppRuntimeReverseInterface {

    private static final LightAppRuntimeReverseInterface BASE = new LightAppRuntimeReverseInterface();

    /** The plugin registered for this module, or this base when the registry has none. */
    public static LightAppRuntimeReverseInterface getInterfaceImpl() {
        LightAppRuntimeReverseInterface plugin = PluginManager.getInstance().getPlugin(LightAppRuntimeReverseInterface.class);
        return plugin != null ? plugin : BASE;
    }

    public static LightAppRuntimeReverseInterface getInstance() {
        return getInterfaceImpl();
    }

    public boolean navToCommonWebView(Context context, Bundle bundle) {
        return bundle != null && WebViewInterface.getInstance().openUrl(context, bundle.getString("url"), null);
    }

    public boolean navToNoLoginCommonWebView(Context context, Bundle bundle) {
        return navToCommonWebView(context, bundle);
    }

    public boolean isShortcutUrlSupportNewPanel() {
        return false;
    }
}
