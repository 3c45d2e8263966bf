/*
 * Holds the figures of one abuse in public mutable fields. Each write method sets one group of
 * fields together, and the two dump methods turn the alarm and wakelock stamp lists into
 * newline-ended text. PowerStats reads bgId, timeDuring, isBg and one figure for each abuse type
 * from it.
 */
package com.alibaba.doraemon.impl.health.Statistics.stats;

import java.util.ArrayList;
import java.util.List;

/**
 * The figures of one power abuse, for the error statistics and the warning text.
 */
public class PowerStatsModel {
    public long bgId;
    public long timeDuring;
    public boolean isBg;

    /**
     * The lists are final but their contents are not: callers add stamps to them directly, and
     * PowerStats sends their size as the Alarm or Wakelock value.
     */
    public final List<String> alarmData = new ArrayList<>();
    public final List<String> wakelockData = new ArrayList<>();
    public int bluetoothScanCount;
    public String bluetoothLastStack;
    public int wifiScanCount;
    public String wifiLastStack;
    public long maxContinuesNetCounts;
    public long mobileRx;
    public long mobileTx;
    public long wifiRx;
    public long wifiTx;
    public long launchWindowStart;
    public long launchDuring;
    public int launchCount;

    public void writeStatsId(long bgId, long timeDuring, boolean isBg) {
        this.bgId = bgId;
        this.timeDuring = timeDuring;
        this.isBg = isBg;
    }

    public void writeTrafficStats(long mobileRx, long mobileTx, long wifiRx, long wifiTx) {
        this.mobileRx = mobileRx;
        this.mobileTx = mobileTx;
        this.wifiRx = wifiRx;
        this.wifiTx = wifiTx;
    }

    /**
     * The launch window's length goes into launchDuring, separate from timeDuring, which
     * writeStatsId sets and PowerStats sends.
     */
    public void writeLaunchStats(long windowStart, long timeDuring, int count) {
        this.launchWindowStart = windowStart;
        this.launchDuring = timeDuring;
        this.launchCount = count;
    }

    /** One line per alarm stamp of the window. */
    public String dumpAlarmData() {
        return join(alarmData);
    }

    /** One line per wakelock stamp of the window. */
    public String dumpWakelockData() {
        return join(wakelockData);
    }

    /**
     * Every line, the last included, ends with '\n'. An empty list gives an empty string, and a
     * null entry is written as "null".
     */
    private static String join(List<String> lines) {
        StringBuilder sb = new StringBuilder();
        for (String line : lines) {
            sb.append(line).append('\n');
        }
        return sb.toString();
    }
}
