// Stand-in for the mPaaS framework's launcher agent: holds the app context and the one MicroApplicationContext.
package com.alipay.mobile.framework;

import android.content.Context;

import com.alibaba.doraemon.Doraemon;

public class LauncherApplicationAgent {

    private static final LauncherApplicationAgent INSTANCE = new LauncherApplicationAgent();

    private volatile MicroApplicationContext microApplicationContext;

    public static LauncherApplicationAgent getInstance() {
        return INSTANCE;
    }

    /** Called by the launch task that starts the framework; a later start keeps the services it holds. */
    public synchronized void attach(Context context) {
        if (microApplicationContext == null) {
            microApplicationContext = new MicroApplicationContext();
        }
        microApplicationContext.attach(context.getApplicationContext());
    }

    public MicroApplicationContext getMicroApplicationContext() {
        if (microApplicationContext == null) {
            attach(Doraemon.getContext());
        }
        return microApplicationContext;
    }

    public Context getApplicationContext() {
        return getMicroApplicationContext().getApplicationContext();
    }
}
