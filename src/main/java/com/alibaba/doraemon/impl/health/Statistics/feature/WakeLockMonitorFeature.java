package com.alibaba.doraemon.impl.health.Statistics.feature;

import android.content.Context;

import com.alibaba.doraemon.impl.health.Statistics.power.PowerStatistics;

/**
 * Stamps "scene_wakelock_locking" when a wakelock is taken and "scene_wakelock_unlocking" when it
 * is released; the time between is the time held.
 */
public class WakeLockMonitorFeature extends MonitorFeature {
    public static final String SCENE_LOCKING = "scene_wakelock_locking";
    public static final String SCENE_UNLOCKING = "scene_wakelock_unlocking";

    public WakeLockMonitorFeature(PowerStatistics statistics, Context context) {
        super(statistics, context);
    }
}
