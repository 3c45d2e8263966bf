// Stand-in for the conference module's interface as its plugin base: the registry's plugin ("module_teleConf"),
// else this base, which starts nothing.
package com.alibaba.dingtalk.telebase;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;

import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;

import java.util.List;

import unnamed.PluginManager;

@RegisterPlugin("module_teleConf")
public class TelConfInterface {

    private static final TelConfInterface BASE = new TelConfInterface();

    public static TelConfInterface getInstance() {
        TelConfInterface plugin = PluginManager.getInstance().getPlugin(TelConfInterface.class);
        return plugin != null ? plugin : BASE;
    }

    public void startConference(Activity activity, List<UserIdentityObject> users, Bundle params) {
    }

    public void startTeleConference(Activity activity, List<UserIdentityObject> users, Bundle params) {
    }

    public void startVoipConference(Activity activity, List<UserIdentityObject> users, Bundle params) {
    }

    public void startVideoConference(Activity activity, List<UserIdentityObject> users, Bundle params) {
    }
}
