/*
 * Adds nothing to MonitorFeature; its own class lets getMonitorFeature find it by type, and its
 * stamps are kept and trimmed like any feature's.
 */
package com.alibaba.doraemon.impl.health.Statistics.feature;

import android.content.Context;

import com.alibaba.doraemon.impl.health.Statistics.power.PowerStatistics;

/**
 * Power source watched through its stamps.
 */
public class LocationMonitorFeature extends MonitorFeature {
    public LocationMonitorFeature(PowerStatistics statistics, Context context) {
        super(statistics, context);
    }
}
