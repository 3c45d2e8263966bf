// Stand-in for the maker's mail module, as its plugin base class: the mail module is not here, so its hooks do
// nothing.
package com.alibaba.dingtalk.cmailbase.mail;

import android.app.Activity;

import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;

import java.util.List;

import unnamed.PluginManager;

public class MailInterface {

    private static final MailInterface BASE = new MailInterface();

    /** The plugin registered for this module, or this base when the registry has none. */
    public static MailInterface getInstance() {
        MailInterface plugin = PluginManager.getInstance().getPlugin(MailInterface.class);
        return plugin != null ? plugin : BASE;
    }

    public void onChatOpened() {
    }

    public void onUserLogin(UserProfileExtensionObject profile) {
    }

    public void openMailAccountSetting(Activity activity) {
    }

    /** Forwarding chat messages as mail needs the mail module. */
    public void forwardMessages(Activity activity, Conversation conversation, List<Message> messages) {
    }
}
