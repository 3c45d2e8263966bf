/*
 * Reports power abuses to the Statistics artifact that Doraemon provides, under module Health and
 * point PowerErr. The constructor registers that point with five dimensions and two measures. Each
 * report builds matching dimension and measure values from a PowerStatsModel and commits them. The
 * three-argument report passes an empty sub type to the four-argument one. The constructor does
 * nothing when no STATISTICS artifact is available, and a report does nothing then or when the
 * model is null.
 */
package com.alibaba.doraemon.impl.health.Statistics.stats;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

/**
 * Commits each power abuse to Statistics under Health/PowerErr: its type and sub type, the
 * background stay it happened in, the window length and the abuse's own figure.
 */
public class PowerStats implements IPowerStats {
    private static final String MODULE = "Health";
    private static final String POINT = "PowerErr";
    /**
     * reportErrPowerStats sets exactly these dimension and measure keys, so renaming a name here
     * means renaming it there too.
     */
    private static final String[] DIMENSIONS = {"type", "subType", "isErr", "isBg", "bgId"};
    private static final String[] MEASURES = {"timeDuring", "value"};

    public PowerStats() {
        // The artifact is looked up here and again on every report, so registration and each
        // commit check for it separately.
        Statistics tracker = (Statistics) Doraemon.getArtifact("STATISTICS");
        if (tracker == null) {
            return;
        }
        DimensionSet dimensionSet = DimensionSet.create();
        for (String dimension : DIMENSIONS) {
            dimensionSet.addDimension(dimension);
        }
        MeasureSet measureSet = MeasureSet.create();
        for (String measure : MEASURES) {
            measureSet.addMeasure(measure);
        }
        tracker.register(MODULE, POINT, dimensionSet, measureSet);
    }

    @Override
    public void reportErrPowerStats(boolean isErr, String type, PowerStatsModel model) {
        reportErrPowerStats(isErr, type, "", model);
    }

    @Override
    public void reportErrPowerStats(boolean isErr, String type, String subType, PowerStatsModel model) {
        Statistics tracker = (Statistics) Doraemon.getArtifact("STATISTICS");
        if (tracker == null || model == null) {
            return;
        }
        DimensionValueSet dimensions = DimensionValueSet.create();
        dimensions.setValue("type", type);
        dimensions.setValue("subType", subType);
        // Dimension values are strings, so the flags go out as "1" or "0" and bgId as its decimal
        // text, e.g. 42 becomes "42".
        dimensions.setValue("isErr", isErr ? "1" : "0");
        dimensions.setValue("isBg", model.isBg ? "1" : "0");
        dimensions.setValue("bgId", String.valueOf(model.bgId));
        MeasureValueSet measures = MeasureValueSet.create();
        measures.setValue("timeDuring", model.timeDuring);
        // valueOf picks the one figure that matches the type, and an unknown type sends 0.
        measures.setValue("value", valueOf(type, model));
        tracker.commit(MODULE, POINT, dimensions, measures);
    }

    /** The figure that went over its limit for this type of abuse. */
    private static double valueOf(String type, PowerStatsModel model) {
        // Types are matched by exact, case-sensitive string comparison, and a null type makes a
        // string switch throw NullPointerException.
        switch (type) {
            case "Alarm":
                return model.alarmData.size();
            case "Wakelock":
                return model.wakelockData.size();
            case "Bluetooth":
                return model.bluetoothScanCount;
            case "Wifi":
                return model.wifiScanCount;
            case "Lwp":
                return model.maxContinuesNetCounts;
            case "Traffic":
                // The four byte counters are summed as longs and then widened to double, e.g. 100
                // + 20 + 300 + 5 gives 425.
                return model.mobileRx + model.mobileTx + model.wifiRx + model.wifiTx;
            case "Launch":
                return model.launchCount;
            default:
                return 0;
        }
    }
}
