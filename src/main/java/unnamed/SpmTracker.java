package unnamed;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

/**
 * Tracking points, committed to the statistics artifact.
 */
public final class SpmTracker {
    private static final SpmTracker INSTANCE = new SpmTracker();

    public static SpmTracker getInstance() {
        return INSTANCE;
    }

    private static Statistics statistics() {
        return (Statistics) Doraemon.getArtifact("STATISTICS");
    }

    public void commitRateSuccess(String module, String point) {
        statistics().commitRateSuccess(module, point, "");
    }

    public void commitRateFail(String module, String point, String errorCode, String errorMsg) {
        statistics().commitRateFail(module, point, "", errorCode, errorMsg);
    }

    public void commitCountEvent(String module, String point, String arg, double count) {
        statistics().commit(module, point, DimensionValueSet.create().setValue("arg", arg), MeasureValueSet.create().setValue("count", count));
    }
}
