/*
 * Base plugin for Tango features: getInstance asks PluginManager for the plugin looked up by
 * TangoInterface.class, and the default methods return null and false, so callers get neutral
 * answers unless a subclass such as TangoImpl overrides them.
 */
package com.alibaba.dingtalk.tango.base;

import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;
import com.alibaba.dingtalk.tango.im.model.DtConversationModel;
import com.alibaba.wukong.im.Conversation;
import com.taobao.weex.WXSDKInstance;

import unnamed.BasePlugin;
import unnamed.PluginManager;

@RegisterPlugin("module_tango")
public class TangoInterface extends BasePlugin {

    public static TangoInterface getInstance() {
        return PluginManager.getInstance().getPlugin(TangoInterface.class);
    }

    public TangoInterface() {
        super();
    }

    public TangoInterface(boolean success) {
        super(success);
    }

    public DtConversationModel toConversationModel(Conversation con) {
        return null;
    }

    public boolean isTangoInstance(WXSDKInstance instance) {
        return false;
    }
}
