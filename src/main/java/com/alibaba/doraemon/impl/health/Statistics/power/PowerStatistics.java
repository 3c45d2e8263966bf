/*
 * Owns the monitor's config, reporter and checker. After start, it runs check on the main looper
 * every backgroundLoopCheckTime until stop. Each round runs the alarm, wakelock, bluetooth and
 * wifi checks when exception checks are on, and the thread CPU check when long-thread monitoring
 * is on. Features live in the config and are fetched by class on every round.
 */
package com.alibaba.doraemon.impl.health.Statistics.power;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.doraemon.impl.health.Statistics.checker.IPowerChecker;
import com.alibaba.doraemon.impl.health.Statistics.checker.PowerChecker;
import com.alibaba.doraemon.impl.health.Statistics.feature.AlarmMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.AppStatMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.BlueToothMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.DeviceStatMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.MonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.ThreadMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.WakeLockMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.WifiMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.stats.IPowerStats;

/**
 * The power monitor: its settings, its features and the checks over them, run every
 * backgroundLoopCheckTime once started.
 */
public class PowerStatistics {
    private final Context mContext;
    private final PowerReporter mReporter;
    private final IPowerChecker mChecker;
    private final PowerMonitorConfig mConfig;
    /**
     * Bound to the main looper, so the periodic checks run on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself after each check, so one start keeps the loop going.
     */
    private final Runnable mLoop = new Runnable() {
        @Override
        public void run() {
            check();
            // The interval is read on every run rather than fixed at start.
            mHandler.postDelayed(this, mConfig.backgroundLoopCheckTime);
        }
    };

    /** powerStats may be null: then no error statistics are reported. */
    public PowerStatistics(Context context, IPowerStats powerStats) {
        // mConfig is assigned last. While PowerMonitorConfig is being built, getMonitorConfig
        // returns null and getMonitorFeature returns null. MonitorFeature.stamp then uses its
        // default stamp limit.
        mContext = context;
        mReporter = new PowerReporter(this);
        mChecker = new PowerChecker(this, powerStats);
        mConfig = new PowerMonitorConfig(this, context);
    }

    /** Starts the periodic checks when the power monitor is switched on. */
    public void start() {
        if (mConfig.isEnablePowerMonitor) {
            // Removing first keeps repeated start calls from running two loops at once.
            mHandler.removeCallbacks(mLoop);
            // The first check runs one interval after start, not at once.
            mHandler.postDelayed(mLoop, mConfig.backgroundLoopCheckTime);
        }
    }

    public void stop() {
        mHandler.removeCallbacks(mLoop);
    }

    /** One round of the power abuse checks. */
    public void check() {
        // Any of these features can be null; the checker receives them as they are.
        if (mConfig.isEnableExceptionCheck) {
            AppStatMonitorFeature appStat = getMonitorFeature(AppStatMonitorFeature.class);
            DeviceStatMonitorFeature devStat = getMonitorFeature(DeviceStatMonitorFeature.class);
            mChecker.checkAlarm(appStat, devStat, getMonitorFeature(AlarmMonitorFeature.class));
            mChecker.checkWakelock(appStat, devStat, getMonitorFeature(WakeLockMonitorFeature.class));
            mChecker.checkBlueTooth(appStat, devStat, getMonitorFeature(BlueToothMonitorFeature.class));
            mChecker.checkWifi(appStat, devStat, getMonitorFeature(WifiMonitorFeature.class));
        }
        // Thread monitoring is switched on its own, apart from the exception checks.
        if (mConfig.isEnableLongTimeThreadMonitor) {
            ThreadMonitorFeature thread = getMonitorFeature(ThreadMonitorFeature.class);
            if (thread != null) {
                // The first call only stores a snapshot; later calls report the growth since the
                // previous one.
                thread.check();
            }
        }
    }

    public Context getContext() {
        return mContext;
    }

    public PowerMonitorConfig getMonitorConfig() {
        return mConfig;
    }

    public PowerReporter getPowerReporter() {
        return mReporter;
    }

    public IPowerChecker getPowerChecker() {
        return mChecker;
    }

    /** The feature of this class, or null while the config is being built or when it is off. */
    public <T extends MonitorFeature> T getMonitorFeature(Class<T> featureClass) {
        // Null only while PowerMonitorConfig's constructor is still running.
        if (mConfig == null) {
            return null;
        }
        // The first match in the config's list order wins. Because isInstance also matches
        // subclasses, asking for MonitorFeature returns the first feature of any kind.
        for (MonitorFeature feature : mConfig.features) {
            if (featureClass.isInstance(feature)) {
                return featureClass.cast(feature);
            }
        }
        return null;
    }
}
