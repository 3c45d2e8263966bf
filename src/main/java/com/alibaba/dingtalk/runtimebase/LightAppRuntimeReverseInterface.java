// Stand-in for the maker's light-app runtime module, as its plugin base class: common web pages open through the
// web container (the bundle's "url"); mini widgets come from the card renderer stand-in (MiniWidget), no immersive
// container is here, and page channels are kept in memory.
package com.alibaba.dingtalk.runtimebase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.dingtalk.runtimebase.web.WebViewInterface;
import com.alibaba.lightapp.runtime.immerse.IImmerseCtnrDelegate;
import com.alibaba.lightapp.runtime.miniapp.IMiniWidget;
import com.alibaba.lightapp.runtime.miniapp.MiniWidget;
import com.alibaba.lightapp.runtime.miniapp.channel.IUniqueChannel;
import com.alibaba.lightapp.runtime.miniapp.channel.UniqueChannel;
import com.alibaba.wukong.Callback;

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

    /** A card widget of the renderer stand-in. */
    public IMiniWidget getMiniWidgetInstance(Context context) {
        return getMiniWidgetInstance(context, null);
    }

    public IMiniWidget getMiniWidgetInstance(Context context, Bundle extra) {
        return new MiniWidget(context, extra);
    }

    /** The page channel of this name: the same name gives the same channel. */
    public IUniqueChannel getUniqueChannel(String name) {
        return UniqueChannel.get(name);
    }

    /** No immersive container here: the callback gets none. */
    public void getImmerseCtnrDelegate(Activity activity, Bundle bundle, Callback<IImmerseCtnrDelegate> callback) {
        callback.onSuccess(null);
    }
}
