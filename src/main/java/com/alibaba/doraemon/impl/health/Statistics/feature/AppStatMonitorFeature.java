/*
 * Decides whether the app is in foreground by counting started activities through callbacks
 * registered on the application. It stamps a scene only when that count leaves zero or returns to
 * zero. Each background stamp first raises a session id, which PowerReporter reads. findBgStamp
 * gives the checks the start of the current background stay.
 */
package com.alibaba.doraemon.impl.health.Statistics.feature;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.doraemon.impl.health.Statistics.feature.utils.TimeBreaker;
import com.alibaba.doraemon.impl.health.Statistics.power.PowerStatistics;

/**
 * Stamps the app's moves between foreground (an activity started) and background (the last one
 * stopped); each move to background opens a new background session id.
 */
public class AppStatMonitorFeature extends MonitorFeature implements Application.ActivityLifecycleCallbacks {
    public static final String SCENE_FOREGROUND = "scene_app_fg";
    public static final String SCENE_BACKGROUND = "scene_app_bg";

    /**
     * Activities started but not yet stopped. Example: A starts (1, foreground stamp), B starts
     * (2), A stops (1), B stops (0, background stamp).
     */
    private int mStartedCount;
    /**
     * Raised on every background stamp, so it stays 0 until the app first goes to background.
     */
    private long mBgId;

    public AppStatMonitorFeature(PowerStatistics statistics, Context context) {
        super(statistics, context);
        Context app = context == null ? null : context.getApplicationContext();
        // Fails for a null context too; then no callbacks are registered and this feature never
        // stamps by itself.
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(this);
        }
    }

    /** The stamp of the current background stay, or null while in foreground or not yet known. */
    public TimeBreaker.Stamp findBgStamp() {
        // Both keys are searched so that whichever move came last decides the state.
        TimeBreaker.Stamp last = findLastStamp(SCENE_FOREGROUND, SCENE_BACKGROUND);
        return last != null && SCENE_BACKGROUND.equals(last.key) ? last : null;
    }

    public long getCurrentBgId() {
        return mBgId;
    }

    @Override
    public void stamp(String scene, String info) {
        // The id is counted here rather than in onActivityStopped, so a direct stamp of
        // SCENE_BACKGROUND also opens a new session.
        if (SCENE_BACKGROUND.equals(scene)) {
            mBgId++;
        }
        super.stamp(scene, info);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment: only the move from 0 to 1 stamps foreground.
        if (mStartedCount++ == 0) {
            stamp(SCENE_FOREGROUND, activity.getClass().getName());
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going below zero when a stop arrives without a matching
        // start.
        if (mStartedCount > 0 && --mStartedCount == 0) {
            stamp(SCENE_BACKGROUND, activity.getClass().getName());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
