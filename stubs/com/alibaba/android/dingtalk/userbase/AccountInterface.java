// Stand-in for the maker's account module interface, as its plugin base class (the registry builds its subclass): sign-
// in is not rebuilt, so no one is signed in and a login request does nothing.
package com.alibaba.android.dingtalk.userbase;

import android.app.Activity;
import android.os.Bundle;

import unnamed.PluginManager;

public class AccountInterface {

    private static final AccountInterface BASE = new AccountInterface();

    /** The plugin registered for this module, or this base when the registry has none. */
    public static AccountInterface getInstance() {
        AccountInterface plugin = PluginManager.getInstance().getPlugin(AccountInterface.class);
        return plugin != null ? plugin : BASE;
    }

    public boolean isInternalUser() {
        return false;
    }

    public void startLogin(Activity activity, Bundle extras) {
    }
}
