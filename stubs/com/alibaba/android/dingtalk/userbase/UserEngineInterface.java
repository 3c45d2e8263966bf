// Stand-in for the maker's user engine interface, as its plugin base class (the registry builds its subclass): the
// current uid is the sign-in service's open id (0 while no one is signed in); the profiles saved after a login are
// kept by uid in the "user_engine" preferences, and the current profile is the signed-in user's.
package com.alibaba.android.dingtalk.userbase;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.fastjson.JSON;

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
        long uid = getCurrentUid();
        if (uid == 0) {
            return null;
        }
        SharedPreferences prefs = prefs();
        String json = prefs == null ? null : prefs.getString("profile_" + uid, null);
        return json == null ? null : JSON.parseObject(json, UserProfileExtensionObject.class);
    }

    public void saveUserProfile(long uid, UserProfileExtensionObject profile) {
        SharedPreferences prefs = prefs();
        if (prefs != null && profile != null) {
            prefs.edit().putString("profile_" + uid, JSON.toJSONString(profile)).apply();
        }
    }

    private static SharedPreferences prefs() {
        Context context = Doraemon.getContext();
        return context == null ? null : context.getSharedPreferences("user_engine", Context.MODE_PRIVATE);
    }

    public UserProfileExtensionObject getUserProfile() {
        return getCurrentUserProfile();
    }

    public UserProfileExtensionObject c() {
        return getCurrentUserProfile();
    }
}
