/*
 * Commits a "live"/"push_stream_event" record with a fixed version "1" and the given scene.
 * Registration is done inline on the first call that finds the statistics artifact; until then
 * each call retries it, and a call made without the artifact logs and commits nothing.
 */
package unnamed;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

public final class PushStreamStatistician {

    private static boolean registered;

    public static void commitPushStreamEvent(String scene) {

        if (!registered) {
            Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
            if (statistics == null) {
                LiveLogger.log("PushStreamStatistician statistics = null");
            } else {
                DimensionSet dimensions = DimensionSet.create();
                dimensions.addDimension("version");
                dimensions.addDimension("scene");

                statistics.register("live", "push_stream_event", dimensions, MeasureSet.create());
                registered = true;
            }
        }

        // Built before the artifact check below, so a missing artifact discards it.
        DimensionValueSet dimensionValues = DimensionValueSet.create();
        dimensionValues.setValue("version", "1");
        dimensionValues.setValue("scene", scene);

        Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        if (statistics == null) {
            LiveLogger.log("PushStreamStatistician statistics = null");
            return;
        }

        LiveLogger.log("PushStreamStatistician scene = ", scene);
        statistics.commit("live", "push_stream_event", dimensionValues, MeasureValueSet.create());
    }


}
