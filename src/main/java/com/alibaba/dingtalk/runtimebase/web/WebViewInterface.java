// Stand-in for the maker's web container module, as its plugin base class: a page opens in the system browser.
package com.alibaba.dingtalk.runtimebase.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import unnamed.PluginManager;

public class WebViewInterface {

    private static final WebViewInterface BASE = new WebViewInterface();

    /** The plugin registered for this module, or this base when the registry has none. */
    public static WebViewInterface getInstance() {
        WebViewInterface plugin = PluginManager.getInstance().getPlugin(WebViewInterface.class);
        return plugin != null ? plugin : BASE;
    }

    public static WebViewInterface getInterfaceImpl() {
        return getInstance();
    }

    public static WebViewInterface a() {
        return getInstance();
    }

    /** Opens the url (the title is the container's; the browser has its own); false when nothing can. */
    public boolean openUrl(Context context, String url, String title) {
        if (context == null || url == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public boolean openUrl(Context context, String url, String title, boolean withOption) {
        return openUrl(context, url, title);
    }

    public boolean openUrlWithOption(Context context, String url, String title, boolean withOption) {
        return openUrl(context, url, title);
    }

    public boolean a(Context context, String url, String title) {
        return openUrl(context, url, title);
    }

    public boolean a(Context context, String url, String title, boolean withOption) {
        return openUrl(context, url, title);
    }
}
