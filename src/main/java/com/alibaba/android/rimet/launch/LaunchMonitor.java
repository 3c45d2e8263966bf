package com.alibaba.android.rimet.launch;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;

import com.alibaba.doraemon.lifecycle.ActivityLifecycleCallbacksCompatAdapter;

import unnamed.StartupManager;

/**
 * Watches one launch from the Application: what started it (launchSource 1: an activity, with its
 * launchIntent), then the first activity shown (the home), after which the next idle main looper
 * ends the launch.
 */
public final class LaunchMonitor extends ActivityLifecycleCallbacksCompatAdapter {
    private static volatile LaunchMonitor sInstance = new LaunchMonitor();

    public int launchSource;
    public Intent launchIntent;
    private boolean homeShown;

    public static LaunchMonitor getInstance() {
        return sInstance;
    }

    public static void start(Application application) {
        sInstance = new LaunchMonitor();
        application.registerActivityLifecycleCallbacks(sInstance);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (launchSource == 0) {
            launchSource = 1;
            launchIntent = activity.getIntent();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (homeShown) {
            return;
        }
        homeShown = true;
        StartupManager.getInstance().onHomeShow();
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                StartupManager.getInstance().onIdle();
                return false;
            }
        });
    }
}
