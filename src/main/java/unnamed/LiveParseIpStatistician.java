/*
 * Commits "live"/"parse_ip" records that describe an IP resolution attempt by scene, state and
 * retry count, registering the dimensions on first use. If the statistics artifact is absent,
 * registration is retried on the next call and nothing is committed.
 */
package unnamed;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

public final class LiveParseIpStatistician {
    private static boolean registered;

    private static void registerEvent() {
        Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        if (statistics == null) {
            LiveLogger.log("[live] ut statistics = null");
            return;
        }

        DimensionSet dimensions = DimensionSet.create();
        dimensions.addDimension("scene");
        dimensions.addDimension("state");
        dimensions.addDimension("retry_count");

        statistics.register("live", "parse_ip", dimensions, MeasureSet.create());
        registered = true;
    }

    /**
     * retryCount is sent as a dimension string rather than a measure, so 3, for example, becomes
     * the category "3" instead of a number to aggregate.
     */
    public static void commitParseIpState(String scene, String eventState, int retryCount) {
        if (!registered) {
            registerEvent();
        }

        DimensionValueSet dimensionValues = DimensionValueSet.create();
        dimensionValues.setValue("scene", scene);
        dimensionValues.setValue("state", eventState);
        dimensionValues.setValue("retry_count", String.valueOf(retryCount));

        // The dimensions are built before this check, so a missing artifact simply discards them.
        Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        if (statistics == null) {
            LiveLogger.log("statistics = null");
            return;
        }

        LiveLogger.log("LiveParseIpStatistician-commitEventState: scene = ", scene, ";state = ", eventState, ";retryCount = ", retryCount);
        statistics.commit("live", "parse_ip", dimensionValues, MeasureValueSet.create());
    }

}
