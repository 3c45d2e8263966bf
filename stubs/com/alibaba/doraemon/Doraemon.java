// Stand-in for the maker's Doraemon base library: hands out its artifacts by name and the application context.
package com.alibaba.doraemon;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Process;

import com.alibaba.doraemon.eventbus.EventButler;
import com.alibaba.doraemon.image.ImageMagician;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;
import com.alibaba.doraemon.navigator.Navigator;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.doraemon.threadpool.Thread;

import java.util.HashMap;
import java.util.Map;

public final class Doraemon {

    public static final int MODE_RELEASE = 0;
    public static final int MODE_GRAY = 1;
    public static final int MODE_DEBUG = 2;

    /** The application context; the start sets it before the artifacts are fetched. */
    public static volatile Context sContext;

    private static final Map<String, Object> ARTIFACTS = new HashMap<>();

    private Doraemon() {
    }

    public static Context getContext() {
        return sContext;
    }

    /** Debug when the app is debuggable, release otherwise. */
    public static int getRunningMode() {
        Context context = sContext;
        if (context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            return MODE_DEBUG;
        }
        return MODE_RELEASE;
    }

    public static boolean isMainProcess() {
        Context context = sContext;
        if (context == null) {
            return true;
        }
        String processName = null;
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    if (info.pid == Process.myPid()) {
                        processName = info.processName;
                    }
                }
            }
        }
        return processName == null || processName.equals(context.getPackageName());
    }

    /** The artifact of that name, made on first use (a thread handle each time); null for a name it does not have. */
    public static Object getArtifact(String name) {
        if ("THREAD".equals(name)) {
            // each caller gets its own handle (it sets its priority) onto the shared pool
            return new Thread();
        }
        synchronized (ARTIFACTS) {
            Object artifact = ARTIFACTS.get(name);
            if (artifact == null) {
                artifact = create(name);
                if (artifact != null) {
                    ARTIFACTS.put(name, artifact);
                }
            }
            if (artifact instanceof LifecycleMonitor) {
                // made before the context was set, it starts following the activities once it is
                ((LifecycleMonitor) artifact).attach(sContext);
            }
            return artifact;
        }
    }

    private static Object create(String name) {
        if ("STATISTICS".equals(name)) {
            return new Statistics();
        }
        if ("LIFECYCLE".equals(name)) {
            return new LifecycleMonitor();
        }
        if ("NAVIGATOR".equals(name)) {
            return new Navigator();
        }
        if ("EVENTBUTLER".equals(name)) {
            return new EventButler();
        }
        if ("IMAGE".equals(name)) {
            return new ImageMagician();
        }
        return null;
    }
}
