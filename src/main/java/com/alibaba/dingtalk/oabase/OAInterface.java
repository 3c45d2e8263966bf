// Stand-in for the maker's office-apps module, as its plugin base class: no org is known, so no corp id.
package com.alibaba.dingtalk.oabase;

import com.alibaba.dingtalk.oabase.models.MicroAPPObject;

import unnamed.PluginManager;

public class OAInterface {

    private static final OAInterface BASE = new OAInterface();

    /** The plugin registered for this module, or this base when the registry has none. */
    public static OAInterface getInterfaceImpl() {
        OAInterface plugin = PluginManager.getInstance().getPlugin(OAInterface.class);
        return plugin != null ? plugin : BASE;
    }

    public static OAInterface q() {
        return getInterfaceImpl();
    }

    public static OAInterface getInstance() {
        return getInterfaceImpl();
    }

    /** The micro app of that id, as the office-apps module knows it; none is known here. */
    public MicroAPPObject getMicroApp(String appId, String timestamp) {
        return null;
    }

    /** The corp id of the org; null when the org is not known. */
    public String b(long orgId) {
        return null;
    }
}
