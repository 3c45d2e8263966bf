// Stand-in for the mPaaS micro-application base: the lifecycle the framework drives and its context.
package com.alipay.mobile.framework.app;

import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

public abstract class ActivityApplication {

    public MicroApplicationContext getMicroApplicationContext() {
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext();
    }

    public abstract String getEntryClassName();

    protected abstract void onCreate(Bundle bundle);

    protected abstract void onStart();

    protected abstract void onRestart(Bundle bundle);

    protected abstract void onStop();

    protected abstract void onDestroy(Bundle bundle);
}
