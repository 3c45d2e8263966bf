// Stand-in for the maker's exclusive-edition module interface, as its plugin base class (the registry builds its
// subclass): this is not the exclusive edition, so no exclusive login node runs and no upgrade is offered.
package com.alibaba.android.rimet.exclusive;

import unnamed.PluginManager;

public class ExclusiveInterface {

    private static final ExclusiveInterface BASE = new ExclusiveInterface();

    public static ExclusiveInterface getInstance() {
        ExclusiveInterface plugin = PluginManager.getInstance().getPlugin(ExclusiveInterface.class);
        return plugin != null ? plugin : BASE;
    }

    public static boolean isExclusiveMode() {
        return false;
    }

    public void startUpgrade(String reason) {
    }
}
