package com.alibaba.doraemon.impl.health.Statistics.feature;

import android.content.Context;

import com.alibaba.doraemon.impl.health.Statistics.power.PowerStatistics;

/**
 * Stamps scene "scene_wifi_scan" each time the hooked call runs.
 */
public class WifiMonitorFeature extends MonitorFeature {
    public static final String SCENE = "scene_wifi_scan";

    public WifiMonitorFeature(PowerStatistics statistics, Context context) {
        super(statistics, context);
    }
}
