// Stand-in for the maker's live module, as its plugin base class: no live is running.
package com.alibaba.android.dingtalk.livebase;

import android.content.Context;

import com.alibaba.doraemon.navigator.IntentRewriter;

import unnamed.PluginManager;

public class LiveInterface {

    private static final LiveInterface BASE = new LiveInterface();

    /** The plugin registered for this module, or this base when the registry has none. */
    public static LiveInterface getInstance() {
        LiveInterface plugin = PluginManager.getInstance().getPlugin(LiveInterface.class);
        return plugin != null ? plugin : BASE;
    }

    public static LiveInterface F() {
        return getInstance();
    }

    /** A call may come in while no live holds the user. */
    public boolean canAcceptCall() {
        return true;
    }

    public boolean isAudioFocused() {
        return false;
    }

    /** Opens the live page of the conversation; the live module that has it is not here. */
    public void a(Context context, String cid, IntentRewriter rewriter) {
    }
}
