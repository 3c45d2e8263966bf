/*
 * A template manager subclass whose constructor keeps neither its context nor its initial
 * callback, and which holds no state.
 */
package com.alipay.mobile.fortunealertsdk.containermix.template.impl;

import android.content.Context;

import com.alipay.mobile.fortunealertsdk.containermix.template.TemplateManagerBase;

import unnamed.InitialCallback;

/**
 * The container's template manager, version 2.
 */
public class TemplateManagerV2 extends TemplateManagerBase {

    public TemplateManagerV2(Context context, InitialCallback initialCallback) {
    }
}
