/*
 * Keeps two maps keyed by statistic id: the start time from begin and the measure set that
 * setValue fills as "value0", "value1", and so on. commitSuccess removes both entries, adds the
 * elapsed "cost" and commits to module "photokit" under the id's name. Ids come from
 * StatisticManager's shared counter.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Timed statistics of the photo picker: begin starts one, setValue sets its measures, commitSuccess commits it. */
public final class StatsReporter {
    private static final StatsReporter INSTANCE = new StatsReporter();
    private final Map<String, Long> starts = new ConcurrentHashMap<>();
    private final Map<String, MeasureValueSet> values = new ConcurrentHashMap<>();

    public static StatsReporter getInstance() {
        return INSTANCE;
    }

    public String genStatisticId(String name) {
        return StatisticManager.getInstance().genStatisticId(name);
    }

    public void begin(String statisticId) {
        // elapsedRealtime is monotonic, so wall-clock changes do not skew cost. Calling begin
        // again for the same id restarts its timer and drops earlier measures.
        starts.put(statisticId, SystemClock.elapsedRealtime());
        values.put(statisticId, MeasureValueSet.create());
    }

    public void setValue(String statisticId, int index, double value) {
        MeasureValueSet measures = values.get(statisticId);
        // Values for an id that was never begun, or is already committed, are dropped.
        if (measures != null) {
            measures.setValue("value" + index, value);
        }
    }

    public void commitSuccess(String statisticId) {
        Long start = starts.remove(statisticId);
        MeasureValueSet measures = values.remove(statisticId);
        // An id that was never begun or is already committed is skipped, so a second commit for
        // the same id reports nothing.
        if (start == null || measures == null) {
            return;
        }
        measures.setValue("cost", SystemClock.elapsedRealtime() - start);
        ((Statistics) Doraemon.getArtifact("STATISTICS")).commit("photokit", StatisticManager.nameOf(statisticId), DimensionValueSet.create(), measures);
    }
}
