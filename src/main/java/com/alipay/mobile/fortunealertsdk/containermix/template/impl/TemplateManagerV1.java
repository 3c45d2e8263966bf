/*
 * A template manager subclass whose constructor keeps neither its context nor its initial
 * callback, and which holds no state.
 */
package com.alipay.mobile.fortunealertsdk.containermix.template.impl;

import android.content.Context;

import com.alipay.mobile.fortunealertsdk.containermix.template.TemplateManagerBase;

import unnamed.InitialCallback;

/**
 * The container's template manager, version 1.
 */
public class TemplateManagerV1 extends TemplateManagerBase {

    public TemplateManagerV1(Context context, InitialCallback initialCallback) {
    }
}
