/*
 * Commits "health"/"play_ip" records with a version and a numeric state. Registration happens
 * once, in the static initializer when the class loads; if the statistics artifact is missing at
 * that point, the class never registers and every later commit is dropped.
 */
package unnamed;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

/**
 * 播放IP选择.
 */
public final class PlayIpStatistician {

    private static boolean registered;

    static {
        Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        if (statistics == null) {
            LiveLogger.log("[play] ut statistics = null");
        } else {
            DimensionSet dimensions = DimensionSet.create();
            dimensions.addDimension("version");
            dimensions.addDimension("state");
            statistics.register("health", "play_ip", dimensions, MeasureSet.create());
            registered = true;
        }
    }

    public static void commitPlayIpState(int state) {
        if (!registered) {
            LiveLogger.log("[commit] not register");
            return;
        }
        // Only states 1 through 6 are accepted; 0 or 7, for example, are logged and ignored.
        if (state <= 0 || state > 6) {
            LiveLogger.log("invalid state = ", state);
            return;
        }

        DimensionValueSet dimensionValues = DimensionValueSet.create();
        // A fixed "2.0" version string on every record.
        dimensionValues.setValue("version", "2.0");
        dimensionValues.setValue("state", String.valueOf(state));

        Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        if (statistics == null) {
            LiveLogger.log("stats = null");
            return;
        }

        statistics.commit("health", "play_ip", dimensionValues, MeasureValueSet.create());
    }
}
