/*
 * Reports whether an anchor's live recording succeeded, per encoder type, to the statistics
 * artifact. The first call that finds the artifact registers the dimension set and sets
 * registered, so registration happens once. While the artifact is missing, registration is retried
 * on each call and the commit is skipped.
 */
package com.alibaba.android.dingtalk.live.player.statistics;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import unnamed.LiveLogger;

public final class AnchorLiveResultStatistician {

    private static boolean registered;

    /**
     * Example: commitResult(HEVC, true) commits version "1.0", enacoded_type "HEVC" and result
     * "succ"; a false succ gives "fail" instead.
     */
    public static void commitResult(EncodedType type, boolean succ) {
        if (!registered) {
            Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
            if (statistics == null) {
                LiveLogger.log("[live] ut statistics = null");
            } else {
                DimensionSet dimensionSet = DimensionSet.create();
                dimensionSet.addDimension("version");
                dimensionSet.addDimension("enacoded_type");
                dimensionSet.addDimension("result");
                statistics.register("live", "anchor_recoed_result", dimensionSet, MeasureSet.create());
                registered = true;
            }
        }
        DimensionValueSet dimensionValueSet = DimensionValueSet.create();
        dimensionValueSet.setValue("version", "1.0");
        dimensionValueSet.setValue("enacoded_type", type.name());
        dimensionValueSet.setValue("result", succ ? "succ" : "fail");
        // Looked up again here because the lookup above only runs before registration has
        // succeeded.
        Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        if (statistics != null) {
            statistics.commit("live", "anchor_recoed_result", dimensionValueSet, MeasureValueSet.create());
        }
    }

    public enum EncodedType {
        HEVC,
        AVC,
        SOFT
    }
}
