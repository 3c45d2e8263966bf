package com.alibaba.android.dingtalkim.base;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.alibaba.android.dingtalkim.base.model.FloatWindowObject;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;

import java.util.Collections;
import java.util.List;

import unnamed.PluginManager;

/**
 * The IM module's interface, as its plugin base class: the registry's plugin, else this base. With no chat module
 * or IM server here, chats do not open, friend checks fail and no float window shows.
 */
public class IMInterface {

    private static final IMInterface BASE = new IMInterface();

    /** The plugin registered for this module, or this base when the registry has none. */
    public static IMInterface getInstance() {
        IMInterface plugin = PluginManager.getInstance().getPlugin(IMInterface.class);
        return plugin != null ? plugin : BASE;
    }

    public static IMInterface a() {
        return getInstance();
    }

    /** No chat module is here to open the conversation; false. */
    public boolean openChat(Activity activity, String conversationId, Bundle extras, boolean fromNotification) {
        return false;
    }

    public void checkAddFriendForbidden(String conversationId, long uid, Callback<Boolean> callback) {
        if (callback != null) {
            callback.onException("no_im_module", "no IM module");
        }
    }

    /** The float windows shown over the conversation; no chat module shows any here. */
    public List<FloatWindowObject> l(Conversation conversation) {
        return Collections.emptyList();
    }

    /** Shows the status icon only when the status has text. */
    public void showPersonStatus(ImageView icon, String emojiKey, String iconUrl, String status, boolean small) {
        if (icon != null) {
            icon.setVisibility(status == null || status.isEmpty() ? ImageView.GONE : ImageView.VISIBLE);
        }
    }
}
