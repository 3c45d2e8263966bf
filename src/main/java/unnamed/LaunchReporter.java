/*
 * Holds one app-start time on the elapsedRealtime clock and turns a finished launch summary into a
 * log line and a statistics record. markAppStart can move the start time after class load, and
 * LaunchSummary.create subtracts it from the current time. reportSummary also keeps the summary
 * for LaunchAlarmTask to read later.
 */
package unnamed;

import android.os.SystemClock;
import com.alibaba.dingtalk.startup.monitor.ILaunchReporter;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.Map;

/**
 * Keeps the app's start time and reports launch summaries.
 */
public final class LaunchReporter implements ILaunchReporter {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final LaunchReporter INSTANCE = new LaunchReporter();

    /**
     * Until markAppStart runs, this is the time the class was loaded.
     */
    private long appStartTime = SystemClock.elapsedRealtime();
    /**
     * Volatile so a read on another thread, as in LaunchAlarmTask, sees the latest summary.
     */
    volatile LaunchSummary lastSummary;

    public static LaunchReporter getInstance() {
        return INSTANCE;
    }

    public void markAppStart() {
        appStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public long getAppStartTimeBySystemClock() {
        return appStartTime;
    }

    @Override
    public void reportSummary(LaunchSummary summary) {
        // Stored before any reporting, so the alarm sees it even when no statistics artifact
        // exists.
        lastSummary = summary;
        AvLog.log("launch", "LaunchReporter", summary.toString());
        // A missing artifact only skips the commit.
        Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        if (statistics != null) {
            MeasureValueSet measures = MeasureValueSet.create();
            measures.setValue("launchCost", summary.launchCost);
            // Stage costs are written after launchCost, so a stage key named "launchCost" would
            // replace the total.
            for (Map.Entry<String, Long> cost : summary.costs.entrySet()) {
                measures.setValue(cost.getKey(), cost.getValue());
            }
            statistics.commit("launch", summary.name, DimensionValueSet.create(), measures);
        }
    }
}
