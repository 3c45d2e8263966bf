/*
 * Carries the context of a launch; appContext starts equal to the given context, while application
 * and payload stay null until assigned.
 */
package com.alibaba.dingtalk.startup;

import android.app.Application;
import android.content.Context;

public class LaunchContext {
    public final Context context;

    public Context appContext;
    public Application application;
    public Object payload;

    public LaunchContext(Context context) {
        this.context = context;
        this.appContext = context;
    }
}
