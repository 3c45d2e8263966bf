/*
 * A Weex component whose view type is a plain View; it adds nothing beyond its constructor.
 */
package com.alibaba.dingtalk.tango.component.im;

import android.view.View;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXVContainer;

/** The Weex component of rich text (tag dttext). */
public class DTRichText extends DTBaseComponent<View> {

    /**
     * Hands the instance, parent container and component data unchanged to the base component.
     */
    public DTRichText(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }
}
