package com.alibaba.dingtalk.tango.component.im;

import android.view.View;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXVContainer;

/** The Weex component of the chat input panel (tag dtinputview). */
public class DTInputPanelView extends DTBaseComponent<View> {

    public DTInputPanelView(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }
}
