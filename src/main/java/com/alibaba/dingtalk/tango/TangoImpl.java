/*
 * Plugin registered as "module_tango_impl" that extends TangoInterface: init exposes the IM, user,
 * utility and data-provider modules and three custom view components to Weex, and the two query
 * methods delegate to TangoJsApiChecker and ConversationModelConverter instead of returning the
 * base class's false and null.
 */
package com.alibaba.dingtalk.tango;

import android.app.Application;

import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;
import com.alibaba.dingtalk.tango.base.TangoInterface;
import com.alibaba.dingtalk.tango.component.im.DTInputPanelView;
import com.alibaba.dingtalk.tango.component.im.DTLiveWindow;
import com.alibaba.dingtalk.tango.component.im.DTRichText;
import com.alibaba.dingtalk.tango.im.model.DtConversationModel;
import com.alibaba.dingtalk.tango.module.im.DTAudioMessagePlayModule;
import com.alibaba.dingtalk.tango.module.im.DTCategoryModule;
import com.alibaba.dingtalk.tango.module.im.DTConversationModule;
import com.alibaba.dingtalk.tango.module.im.DTMessageModule;
import com.alibaba.dingtalk.tango.module.provider.DtDataProvider;
import com.alibaba.dingtalk.tango.module.user.DTMyModule;
import com.alibaba.dingtalk.tango.module.user.DTProfileModule;
import com.alibaba.dingtalk.tango.module.utils.DTUtilsModule;
import com.alibaba.wukong.im.Conversation;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;

import unnamed.ConversationModelConverter;
import unnamed.TangoJsApiChecker;

@RegisterPlugin("module_tango_impl")
public class TangoImpl extends TangoInterface {

    @Override
    public void init(Application application) {
        // Modules sit in their own try block, so an exception here skips the remaining module
        // registrations but still lets the components below be registered; the exception is only
        // printed, never rethrown.
        try {
            // The first argument is the name Weex pages use to require the module, so renaming it
            // breaks scripts that use the old name.
            WXSDKEngine.registerModule("DTMessageModule", DTMessageModule.class);
            WXSDKEngine.registerModule("DTProfileModule", DTProfileModule.class);
            WXSDKEngine.registerModule("DTMyModule", DTMyModule.class);
            WXSDKEngine.registerModule("DTUtilsModule", DTUtilsModule.class);
            WXSDKEngine.registerModule("DTConversationModule", DTConversationModule.class);
            WXSDKEngine.registerModule("DTCategoryModule", DTCategoryModule.class);
            WXSDKEngine.registerModule("DTAudioMessagePlayModule", DTAudioMessagePlayModule.class);
            WXSDKEngine.registerModule("DTTGDataProviderModule", DtDataProvider.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The string is the tag used in Weex templates to create the component, e.g. a dttext
            // element builds a DTRichText.
            WXSDKEngine.registerComponent("dttext", DTRichText.class);
            WXSDKEngine.registerComponent("dtinputview", DTInputPanelView.class);
            WXSDKEngine.registerComponent("dtlivewindow", DTLiveWindow.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * TangoInterface接口
     */
    @Override
    public final boolean isTangoInstance(WXSDKInstance instance) {
        // The result comes entirely from TangoJsApiChecker, the same check DTBaseComponent caches
        // in its constructor.
        return TangoJsApiChecker.isJsApiValid(instance);
    }

    @Override
    public final DtConversationModel toConversationModel(Conversation con) {
        return ConversationModelConverter.toConversationModel(con);
    }
}
