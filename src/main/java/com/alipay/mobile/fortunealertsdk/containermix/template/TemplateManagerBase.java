package com.alipay.mobile.fortunealertsdk.containermix.template;

import android.content.Context;

import unnamed.InitialCallback;

/**
 * A card container's template manager, made for a context and told its initial callback.
 */
public abstract class TemplateManagerBase {

    protected final Context context;
    protected final InitialCallback initialCallback;

    protected TemplateManagerBase(Context context, InitialCallback initialCallback) {
        this.context = context;
        this.initialCallback = initialCallback;
    }
}
