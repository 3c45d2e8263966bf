// Stand-in for the Doraemon library's lifecycle artifact ("LIFECYCLE"): follows the app's activities to tell
// foreground from background, the top activity, and passes app-state, activity and memory events on.
package com.alibaba.doraemon.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LifecycleMonitor extends ActivityLifecycleCallbacksCompatAdapter implements ComponentCallbacks2 {

    private final List<APPStateListener> appStateListeners = new CopyOnWriteArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> activityCallbacks = new CopyOnWriteArrayList<>();
    private final List<MemStateListener> memStateListeners = new CopyOnWriteArrayList<>();
    private int startedCount;
    private WeakReference<Activity> topActivity = new WeakReference<>(null);

    private Application application;

    /** Follows the activities of the context's application (a new application replaces the old one). */
    public synchronized void attach(Context context) {
        Application app = context == null ? null
                : context.getApplicationContext() instanceof Application ? (Application) context.getApplicationContext() : null;
        if (app == null || app == application) {
            return;
        }
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
            application.unregisterComponentCallbacks(this);
        }
        application = app;
        startedCount = 0;
        topActivity = new WeakReference<>(null);
        application.registerActivityLifecycleCallbacks(this);
        application.registerComponentCallbacks(this);
    }

    public void registerAppStateListener(APPStateListener listener) {
        if (listener != null && !appStateListeners.contains(listener)) {
            appStateListeners.add(listener);
        }
    }

    public void unregisterAppStateListener(APPStateListener listener) {
        appStateListeners.remove(listener);
    }

    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        if (callbacks != null && !activityCallbacks.contains(callbacks)) {
            activityCallbacks.add(callbacks);
        }
    }

    public void unregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        activityCallbacks.remove(callbacks);
    }

    public void registerMemStateListener(MemStateListener listener) {
        if (listener != null && !memStateListeners.contains(listener)) {
            memStateListeners.add(listener);
        }
    }

    public void unregisterMemStateListener(MemStateListener listener) {
        memStateListeners.remove(listener);
    }

    public boolean isBackground() {
        return startedCount <= 0;
    }

    public boolean isBackgroundCompat() {
        return isBackground();
    }

    public Activity getForegroundTopActivity() {
        return isBackground() ? null : topActivity.get();
    }

    public Activity getForegroundTopActivityCompat() {
        return getForegroundTopActivity();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        topActivity = new WeakReference<>(activity);
        for (Application.ActivityLifecycleCallbacks c : activityCallbacks) {
            c.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        topActivity = new WeakReference<>(activity);
        if (startedCount++ == 0) {
            for (APPStateListener l : appStateListeners) {
                l.onEnterForeground();
            }
        }
        for (Application.ActivityLifecycleCallbacks c : activityCallbacks) {
            c.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = new WeakReference<>(activity);
        for (Application.ActivityLifecycleCallbacks c : activityCallbacks) {
            c.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (Application.ActivityLifecycleCallbacks c : activityCallbacks) {
            c.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0 && --startedCount == 0) {
            for (APPStateListener l : appStateListeners) {
                l.onEnterBackground();
            }
        }
        for (Application.ActivityLifecycleCallbacks c : activityCallbacks) {
            c.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (Application.ActivityLifecycleCallbacks c : activityCallbacks) {
            c.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (topActivity.get() == activity) {
            topActivity = new WeakReference<>(null);
        }
        for (Application.ActivityLifecycleCallbacks c : activityCallbacks) {
            c.onActivityDestroyed(activity);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        for (MemStateListener l : memStateListeners) {
            l.onTrimMemory(level);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
        onTrimMemory(TRIM_MEMORY_COMPLETE);
    }
}
