// Stand-in for the maker's feedback module, as its plugin base class: the module is not here, so it is off.
package com.alibaba.dingtalk.feedback;

import unnamed.PluginManager;

public class FeedbackInterface {

    private static final FeedbackInterface BASE = new FeedbackInterface();

    /** The plugin registered for this module, or this base when the registry has none. */
    public static FeedbackInterface getInstance() {
        FeedbackInterface plugin = PluginManager.getInstance().getPlugin(FeedbackInterface.class);
        return plugin != null ? plugin : BASE;
    }

    public boolean isModuleEnabled() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isAvailable() {
        return false;
    }
}
