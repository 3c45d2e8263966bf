/*
 * Builds a PowerStatsModel for one feature from that feature's stamps since the current background
 * stay began. AppStatMonitorFeature supplies both the stay's start and its session id. Only alarm
 * and wakelock features fill a data list; any other feature yields a model holding just the id and
 * duration.
 */
package com.alibaba.doraemon.impl.health.Statistics.power;

import com.alibaba.doraemon.impl.health.Statistics.feature.AlarmMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.AppStatMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.MonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.WakeLockMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.utils.TimeBreaker;
import com.alibaba.doraemon.impl.health.Statistics.stats.PowerStatsModel;

/**
 * Turns the features' stamps of the current background stay into a PowerStatsModel.
 */
public class PowerReporter {
    /**
     * Source of the features; shared with the checks.
     */
    private final PowerStatistics mStatistics;

    PowerReporter(PowerStatistics statistics) {
        mStatistics = statistics;
    }

    /** Id of the current background stay; 0 before the app first went to background. */
    public long getCurrentBgId() {
        // Null when no app-state feature is configured.
        AppStatMonitorFeature appStat = mStatistics.getMonitorFeature(AppStatMonitorFeature.class);
        return appStat == null ? 0L : appStat.getCurrentBgId();
    }

    /** A model holding the stamps of the given feature since the app went to background. */
    public PowerStatsModel dumpSections(Class<? extends MonitorFeature> featureClass) {
        // Null when the config holds no feature of that class; callers must handle a null model.
        MonitorFeature feature = mStatistics.getMonitorFeature(featureClass);
        if (feature == null) {
            return null;
        }
        AppStatMonitorFeature appStat = mStatistics.getMonitorFeature(AppStatMonitorFeature.class);
        TimeBreaker.Stamp bgStamp = appStat == null ? null : appStat.findBgStamp();
        // In foreground, or before the first background stay, from is 0, so every held stamp is
        // kept and the duration spans all elapsedRealtime.
        long from = bgStamp == null ? 0L : bgStamp.stamp;
        PowerStatsModel model = new PowerStatsModel();
        long now = android.os.SystemClock.elapsedRealtime();
        // The flag tells whether a background stamp was found. Example: background at 5000 and now
        // 9000 give a duration of 4000.
        model.writeStatsId(getCurrentBgId(), now - from, bgStamp != null);
        for (TimeBreaker.Stamp stamp : feature.getSceneStampList()) {
            // Stamps before the stay began are dropped. With from at 5000, a stamp at 4800 is
            // skipped and one at 5200 is kept.
            if (stamp.stamp < from) {
                continue;
            }
            // Each kept stamp is written as key@elapsedRealtime(info).
            if (feature instanceof AlarmMonitorFeature) {
                model.alarmData.add(stamp.toString());
            } else if (feature instanceof WakeLockMonitorFeature) {
                model.wakelockData.add(stamp.toString());
            }
        }
        return model;
    }
}
