package com.alibaba.android.dingtalk.doc;

import com.alibaba.wukong.im.Message;

import unnamed.PluginManager;

/**
 * Plugin "module_doc" of the registry; the part of the app that holds it is not in this commit.
 */
public class WEDocInterface {

    /** The registry's "module_doc" plugin. */
    public static WEDocInterface getInstance() {
        return PluginManager.getInstance().getPlugin(WEDocInterface.class);
    }

    /** Lets the doc module take note of a chat message that shows a card; the module's doc links are not here. */
    public void processMessage(Message message) {
    }
}
