package com.alibaba.doraemon.impl.health.Statistics.feature;

import android.content.Context;

import com.alibaba.doraemon.impl.health.Statistics.power.PowerStatistics;

/**
 * Stamps scene "scene_alarm" each time the hooked call runs.
 */
public class AlarmMonitorFeature extends MonitorFeature {
    public static final String SCENE = "scene_alarm";

    public AlarmMonitorFeature(PowerStatistics statistics, Context context) {
        super(statistics, context);
    }
}
