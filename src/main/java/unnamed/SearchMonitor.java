package unnamed;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

/** The search module's monitor points, kept by the statistics artifact under the module "search". */
public final class SearchMonitor {

    private SearchMonitor() {
    }

    /** A point with its properties, given as name, value, name, value … */
    public static void a(String point, Object[] properties) {
        DimensionValueSet dimensions = DimensionValueSet.create();
        for (int i = 0; i + 1 < properties.length; i += 2) {
            dimensions.setValue(String.valueOf(properties[i]), String.valueOf(properties[i + 1]));
        }
        commit(point, dimensions);
    }

    /** A point that only counts. */
    public static void b(String point) {
        commit(point, DimensionValueSet.create());
    }

    private static void commit(String point, DimensionValueSet dimensions) {
        Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        if (statistics != null) {
            statistics.commit("search", point, dimensions, MeasureValueSet.create().setValue("count", 1));
        }
    }
}
