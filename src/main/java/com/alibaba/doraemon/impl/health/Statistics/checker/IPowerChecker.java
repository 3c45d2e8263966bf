/*
 * Declares the power abuse checks that the monitor runs. Each round, PowerStatistics.check hands
 * the app-state and device-state features, plus one of the alarm, wakelock, bluetooth or wifi
 * features, to the matching feature check. ThreadMonitorFeature.check passes jiffies deltas to
 * checkLongTimeThread. The remaining methods take counts, durations and window starts rather than
 * features.
 */
package com.alibaba.doraemon.impl.health.Statistics.checker;

import com.alibaba.doraemon.impl.health.Statistics.feature.AlarmMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.AppStatMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.BlueToothMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.DeviceStatMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.ThreadMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.WakeLockMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.WifiMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.utils.AppStats;

import java.util.List;

/**
 * Power abuse checks over the monitor features' stamps and counters.
 */
public interface IPowerChecker {

    /**
     * Each feature argument comes from PowerStatistics.getMonitorFeature, so any of the three can
     * be null when the config holds no feature of that class.
     */
    void checkAlarm(AppStatMonitorFeature appStatRef, DeviceStatMonitorFeature devStatRef, AlarmMonitorFeature alarmRef);

    void checkAlarmOfScreenOff(long timeDuring, int count, long windowStartStamp);

    void checkWakelock(AppStatMonitorFeature appStatRef, DeviceStatMonitorFeature devStatRef, WakeLockMonitorFeature wakeLockRef);

    void checkWakelockOfScreenOn(long timeDuring, long value, long windowStartStamp);

    void checkBlueTooth(AppStatMonitorFeature appStatRef, DeviceStatMonitorFeature devStatRef, BlueToothMonitorFeature blueToothRef);

    void checkWifi(AppStatMonitorFeature appStatRef, DeviceStatMonitorFeature devStatRef, WifiMonitorFeature wifiRef);

    void reportLwpConnOverHeat(long timeDuring, long maxContinuesNetCounts);

    void checkTraffic(long timeDuring, long mobileRx, long mobileTx, long wifiRx, long wifiTx, long windowStartStamp, AppStats appStats);

    void checkLaunchCount(long timeDuring, int count, long windowStartStamp);

    /**
     * totalJiffies is the whole CPU's growth between two snapshots and duringMills is their uptime
     * gap. entries holds one item per thread of the newer snapshot.
     */
    void checkLongTimeThread(long totalJiffies, long duringMills, List<ThreadMonitorFeature.JiffiesSnapshot.ThreadJiffiesEntry> entries);
}
