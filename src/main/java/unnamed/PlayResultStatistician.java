/*
 * Commits "health"/"play_result" records for live playback start, end and outcome. Registration is
 * attempted once, when the class loads; if the statistics artifact is missing then, doCommit drops
 * every record for as long as the class stays loaded. The public methods differ only in the fixed
 * values they pass to doCommit: state 0 marks a start or a path-delay sample, state 1 marks an
 * end, and code carries the outcome.
 */
package unnamed;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

public final class PlayResultStatistician {

    private static boolean registered;

    static {
        Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        if (statistics == null) {
            LiveLogger.log("[play] ut statistics = null");
        } else {
            DimensionSet dimensions = DimensionSet.create();
            dimensions.addDimension("version");
            dimensions.addDimension("state");
            dimensions.addDimension("code");
            dimensions.addDimension("ip_from");
            dimensions.addDimension("anchor_sub_type");
            dimensions.addDimension("scene");

            MeasureSet measureSet = MeasureSet.create();
            measureSet.addMeasure("set_video_path_delay");

            statistics.register("health", "play_result", dimensions, measureSet);
            registered = true;
        }
    }


    /**
     * Start record: state 0, code 0, no delay, and both ip_from and anchor_sub_type 0.
     */
    public static void commitPlayStart(String scene) {
        doCommit(0, 0, 0, 0, 0, scene);
    }

    /**
     * End record with code 0; recordFailure differs only by sending code 1.
     */
    public static void commitPlayEnd(String scene) {
        doCommit(1, 0, 0, 0, 0, scene);
    }

    /** A replay that failed to play: its end with code 1 (a rendered one ends through commitPlayEnd). */
    public static void recordFailure(String scene) {
        doCommit(1, 1, 0, 0, 0, scene);
    }

    /**
     * ip_from is 0 when usingIP is true and 1 otherwise. The delay goes into the only measure, and
     * the scene is fixed to "scene_live".
     */
    public static void commitVideoPathDelay(long delayTime, boolean usingIP, int anchorSubType) {
        int ipFrom = 1;
        if (usingIP) {
            ipFrom = 0;
        }
        doCommit(0, 0, delayTime, ipFrom, anchorSubType, "scene_live");
    }

    /**
     * End record whose code is the caller's state; for example, state 3 with usingIP false and
     * anchorSubType 2 gives state "1", code "3", ip_from "1" and anchor_sub_type "2".
     */
    public static void commitPlayResultWithState(int state, boolean usingIP, int anchorSubType) {
        int ipFrom = 1;
        if (usingIP) {
            ipFrom = 0;
        }
        doCommit(1, state, 0, ipFrom, anchorSubType, "scene_live");
    }

    /**
     * Every dimension is sent as a string; videoPathDelay is the only numeric value, and every
     * caller except commitVideoPathDelay passes 0 for it.
     */
    private static void doCommit(int eventState, int code, long videoPathDelay, int ipFrom, int anchorSubType, String scene) {
        if (!registered) {
            return;
        }

        DimensionValueSet dimensionValues = DimensionValueSet.create();
        dimensionValues.setValue("version", "2");

        dimensionValues.setValue("state", String.valueOf(eventState));

        dimensionValues.setValue("code", String.valueOf(code));

        dimensionValues.setValue("ip_from", String.valueOf(ipFrom));

        dimensionValues.setValue("anchor_sub_type", String.valueOf(anchorSubType));

        dimensionValues.setValue("scene", scene);

        MeasureValueSet measureValues = MeasureValueSet.create();
        measureValues.setValue("set_video_path_delay", videoPathDelay);

        Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        if (statistics == null) {
            LiveLogger.log("stats = null");
            return;
        }
        LiveLogger.log("PlayResultStatistician-doCommit: scene=", scene, ";state=", eventState);
        statistics.commit("health", "play_result", dimensionValues, measureValues);
    }

}
