/*
 * Adds only a scene key to MonitorFeature; PowerStatistics hands this feature to checkBlueTooth on
 * each round of exception checks.
 */
package com.alibaba.doraemon.impl.health.Statistics.feature;

import android.content.Context;

import com.alibaba.doraemon.impl.health.Statistics.power.PowerStatistics;

/**
 * Stamps scene "scene_bluetooth_scan" each time the hooked call runs.
 */
public class BlueToothMonitorFeature extends MonitorFeature {
    public static final String SCENE = "scene_bluetooth_scan";

    public BlueToothMonitorFeature(PowerStatistics statistics, Context context) {
        super(statistics, context);
    }
}
