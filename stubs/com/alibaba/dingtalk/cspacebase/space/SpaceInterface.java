// Stand-in for the maker's cloud-space module, as its plugin base class: the space module is not here, so there is
// no space to prepare and a request is answered at once.
package com.alibaba.dingtalk.cspacebase.space;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import unnamed.PluginManager;

public class SpaceInterface {
    private static final SpaceInterface BASE = new SpaceInterface();

    /** The plugin registered for this module, or this base when the registry has none. */
    public static SpaceInterface u() {
        SpaceInterface plugin = PluginManager.getInstance().getPlugin(SpaceInterface.class);
        return plugin != null ? plugin : BASE;
    }

    /** Prepares the user's space for a mail (its attachments); done at once here. */
    public void a(ApiEventListener callback) {
        callback.onDataReceived(null);
    }
}
