package unnamed;

import java.util.Map;

import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

/**
 * The IM module's counters and success/failure points, kept by the statistics artifact under the module "im".
 */
public final class ImStatistics {

    static final String MODULE = "im";

    private ImStatistics() {
    }

    /** Counts the value for the point, with its argument as the dimension "arg". */
    public static void commitCounter(String point, String arg, double value) {
        Statistics statistics = SpmTracker.getStatistics();
        if (statistics != null) {
            statistics.commit(MODULE, point, DimensionValueSet.create().setValue("arg", arg),
                    MeasureValueSet.create().setValue("count", value));
        }
    }

    public static void commitSuccess(String point, String arg) {
        Statistics statistics = SpmTracker.getStatistics();
        if (statistics != null) {
            statistics.commitRateSuccess(MODULE, point, arg);
        }
    }

    public static void commitFailure(String point, String arg, String errorCode, String errorMsg) {
        Statistics statistics = SpmTracker.getStatistics();
        if (statistics != null) {
            statistics.commitRateFail(MODULE, point, arg, errorCode, errorMsg);
        }
    }

    public static void commitPointSuccess(String point) {
        commitSuccess(point, null);
    }

    public static void commitPointFailure(String point, String errorCode, String errorMsg) {
        commitFailure(point, null, errorCode, errorMsg);
    }

    /** Counts an error of the point under its code. */
    public static void report(String point, String errorCode, String errorMsg) {
        commitPointFailure(point, errorCode, errorMsg);
    }

    public static void report(String point, double value) {
        commitCounter(point, null, value);
    }

    /** Reports one finished call of a point once, with what it appended. */
    public static class Tracker {
        private final String point;
        private boolean reported;

        public Tracker(String point) {
            this.point = point;
        }

        public void report(Map<String, String> append) {
            if (!reported) {
                reported = true;
                commitCounter(point, append == null ? null : append.toString(), 1);
            }
        }
    }
}
