// Stand-in for the maker's user engine interface, as its plugin base class (the registry builds its subclass): the
// current uid is the sign-in service's open id (0 while no one is signed in); no profile is held.
package com.alibaba.android.dingtalk.userbase;

import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;

import com.alibaba.wukong.auth.AuthService;

import unnamed.PluginManager;

public class UserEngineInterface {

    private static final UserEngineInterface BASE = new UserEngineInterface();

    /** The plugin registered for this module, or this base when the registry has none. */
    public static UserEngineInterface getInstance() {
        UserEngineInterface plugin = PluginManager.getInstance().getPlugin(UserEngineInterface.class);
        return plugin != null ? plugin : BASE;
    }

    public static UserEngineInterface getInterfaceImpl() {
        return getInstance();
    }

    public static UserEngineInterface a() {
        return getInstance();
    }

    public long getCurrentUid() {
        return AuthService.getInstance().getOpenId();
    }

    public long getUserId() {
        return getCurrentUid();
    }

    public Long getCurrentOrgId() {
        return null;
    }

    public UserProfileExtensionObject getCurrentUserProfile() {
        return null;
    }

    public UserProfileExtensionObject getUserProfile() {
        return getCurrentUserProfile();
    }

    public UserProfileExtensionObject c() {
        return getCurrentUserProfile();
    }
}
