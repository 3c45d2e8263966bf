/*
 * Base Weex component that runs TangoJsApiChecker once in its constructor and stores the result in
 * mIsJsApiValid, so subclasses read the cached flag instead of checking the instance again.
 */
package com.alibaba.dingtalk.tango.component.im;

import android.view.View;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

import unnamed.TangoJsApiChecker;

/**
 * 组件基类
 */

public class DTBaseComponent<T extends View> extends WXComponent<T> {

    protected boolean mIsJsApiValid;
    public DTBaseComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
        mIsJsApiValid = TangoJsApiChecker.isJsApiValid(instance);
    }
}
