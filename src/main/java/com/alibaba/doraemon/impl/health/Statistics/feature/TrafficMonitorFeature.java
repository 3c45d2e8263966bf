/*
 * A power source with no scenes or hooks of its own, relying only on the stamp list that
 * MonitorFeature keeps.
 */
package com.alibaba.doraemon.impl.health.Statistics.feature;

import android.content.Context;

import com.alibaba.doraemon.impl.health.Statistics.power.PowerStatistics;

/**
 * Power source watched through its stamps.
 */
public class TrafficMonitorFeature extends MonitorFeature {
    public TrafficMonitorFeature(PowerStatistics statistics, Context context) {
        // Statistics supplies the overHeatCount cap on stamps; when null, stamp falls back to
        // DEF_STAMP_OVERHEAT.
        super(statistics, context);
    }
}
