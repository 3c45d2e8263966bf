/*
 * Commits "live"/"event_state" records that carry a fixed version "1", a scene and a state,
 * registering the three dimensions lazily on the first commit that finds the statistics artifact.
 * The nested provider exposes the same commit through AvBaseBridge's event-statistician interface,
 * so code that only knows that interface reports here.
 */
package unnamed;

import com.alibaba.android.avbase.AvBaseBridge;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

/**
 * 事件状态.
 */
public final class LiveEventStateStatistician {
    /**
     * Stays false until registration succeeds; a missing artifact leaves it false, so each later
     * commit retries.
     */
    private static boolean registered;

    private static void registerEvent() {
        Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        if (statistics == null) {
            LiveLogger.log("[live] ut statistics = null");
            return;
        }

        DimensionSet dimensions = DimensionSet.create();
        dimensions.addDimension("version");
        dimensions.addDimension("scene");
        dimensions.addDimension("state");
        statistics.register("live", "event_state", dimensions, MeasureSet.create());
        registered = true;
    }

    /**
     * scene and eventState go straight into the dimensions without any checks.
     */
    public static void commitEventState2(String scene, String eventState) {
        if (!registered) {
            registerEvent();
        }

        DimensionValueSet dimensionValues = DimensionValueSet.create();
        dimensionValues.setValue("version", "1");
        dimensionValues.setValue("scene", scene);
        dimensionValues.setValue("state", eventState);

        Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        if (statistics == null) {
            LiveLogger.log("statistics = null");
            return;
        }

        LiveLogger.log("LiveEventStateStatistician-commitEventState: scene=", scene, ";state = ", eventState);
        statistics.commit("live", "event_state", dimensionValues, MeasureValueSet.create());
    }

    /**
     * Holds no state; each call is forwarded unchanged to commitEventState2.
     */
    public static final class EventStatisticianProvider implements AvBaseBridge.IEventStatisticianProvider {

        @Override
        public void commitEventState(String scene, String eventState) {
            LiveEventStateStatistician.commitEventState2(scene, eventState);
        }
    }
}
