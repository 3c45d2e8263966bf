// Stand-in for the mPaaS framework's application singleton: the same context as LauncherApplicationAgent.
package com.alipay.mobile.framework;

import android.content.Context;

public class AlipayApplication {

    private static final AlipayApplication INSTANCE = new AlipayApplication();

    public static AlipayApplication getInstance() {
        return INSTANCE;
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext();
    }

    public Context getApplicationContext() {
        return LauncherApplicationAgent.getInstance().getApplicationContext();
    }
}
