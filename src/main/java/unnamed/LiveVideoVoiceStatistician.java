/*
 * Turns one PlaybackTracker.PlaybackStats snapshot into a "live"/"video_voice_info" record with
 * eight string dimensions and thirteen numeric measures, registered lazily on the first commit.
 * PlaybackTracker.endSession calls commitVideoVoiceInfo before it resets the stats, so the values
 * read here are that session's totals. Empty strings in most dimensions are reported as "none",
 * and average buffer times are derived here from totals and counts.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

/**
 * live中状态信息统计，包括：
 * 第一帧下发时间
 * buffer平均时间
 * 卡顿次数等...
 */
public final class LiveVideoVoiceStatistician {
    /**
     * Stays false until registration succeeds, so a missing statistics artifact makes each later
     * commit try again.
     */
    private static boolean registered;

    /**
     * The dimension and measure names registered here are the keys that commitVideoVoiceInfo sets.
     */
    private static void registerEvent() {

        Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        if (statistics == null) {
            LiveLogger.log("[live] ut statistics = null");
            return;
        }

        DimensionSet dimensions = DimensionSet.create();

        dimensions.addDimension("version");
        dimensions.addDimension("state");
        dimensions.addDimension("uuid");
        dimensions.addDimension("scene");
        dimensions.addDimension("type");
        dimensions.addDimension("player_type");
        dimensions.addDimension("error_info");
        dimensions.addDimension("anchor_device");

        MeasureSet measureSet = MeasureSet.create();

        measureSet.addMeasure("duration");
        measureSet.addMeasure("error_count");
        measureSet.addMeasure("buffer_count");
        measureSet.addMeasure("buffer_avg_time");
        measureSet.addMeasure("buffer_avg_time_after_3_sec");
        measureSet.addMeasure("buffer_avg_time_after_first_frame");
        measureSet.addMeasure("bc_at_first_3_sec");
        measureSet.addMeasure("bc_after_3_sec");
        measureSet.addMeasure("bc_after_first_frame");
        measureSet.addMeasure("bc_ignore_100_mil");
        measureSet.addMeasure("bc_ignore_200_mil");
        measureSet.addMeasure("first_render_time");
        measureSet.addMeasure("user_first_render_time");

        statistics.register("live", "video_voice_info", dimensions, measureSet);

        registered = true;
    }

    /**
     * Reads playbackStats without modifying it.
     */
    static void commitVideoVoiceInfo(PlaybackTracker.PlaybackStats playbackStats) {
        if (!registered) {
            registerEvent();
        }

        DimensionValueSet dimensions = DimensionValueSet.create();

        // The version dimension is a fixed "6" on every record.
        dimensions.setValue("version", "6");
        // flags holds the OR of every addFlag value and is reported as its signed decimal string.
        dimensions.setValue("state", String.valueOf(playbackStats.flags));
        dimensions.setValue("uuid", TextUtils.isEmpty(playbackStats.uuid) ? "none" : playbackStats.uuid);
        // Unlike the other string fields, scene is not replaced by "none" when it is empty.
        dimensions.setValue("scene", playbackStats.scene);
        dimensions.setValue("type", TextUtils.isEmpty(playbackStats.type) ? "none" : playbackStats.type);
        dimensions.setValue("player_type", TextUtils.isEmpty(playbackStats.playerType) ? "none" : playbackStats.playerType);
        dimensions.setValue("error_info", TextUtils.isEmpty(playbackStats.errorInfo) ? "none" : playbackStats.errorInfo);
        dimensions.setValue("anchor_device", TextUtils.isEmpty(playbackStats.anchorDevice) ? "none" : playbackStats.anchorDevice);

        MeasureValueSet measureValues = MeasureValueSet.create();

        measureValues.setValue("duration", playbackStats.duration);
        measureValues.setValue("error_count", playbackStats.errorCount);
        measureValues.setValue("buffer_count", playbackStats.bufferCount);
        // Average milliseconds per buffering stall, or 0 when there were none, which avoids
        // dividing by zero; for example, 3 stalls totalling 450 ms give 150.0. The float factor
        // keeps the fraction, so 2 stalls totalling 301 ms give 150.5.
        measureValues.setValue("buffer_avg_time", (playbackStats.bufferCount == 0) ? 0d : (1.0F * playbackStats.bufferTotalTime / playbackStats.bufferCount));
        // Same average, limited to stalls that ended more than 3 s after the render start mark.
        measureValues.setValue("buffer_avg_time_after_3_sec", (playbackStats.bufferCountAfter3Sec == 0) ? 0d : (1.0F * playbackStats.bufferTimeAfter3Sec / playbackStats.bufferCountAfter3Sec));
        // Same average, limited to stalls that ended after recordRenderTimes had set
        // firstRenderTime.
        measureValues.setValue("buffer_avg_time_after_first_frame", (playbackStats.bufferCountAfterFirstFrame == 0) ? 0d : (1.0F * playbackStats.bufferTimeAfterFirstFrame / playbackStats.bufferCountAfterFirstFrame));
        measureValues.setValue("bc_at_first_3_sec", playbackStats.bufferCountAt3Sec);
        measureValues.setValue("bc_after_3_sec", playbackStats.bufferCountAfter3Sec);
        measureValues.setValue("bc_after_first_frame", playbackStats.bufferCountAfterFirstFrame);
        measureValues.setValue("bc_ignore_100_mil", playbackStats.bufferCountIgnore100Mil);
        measureValues.setValue("bc_ignore_200_mil", playbackStats.bufferCountIgnore200Mil);
        measureValues.setValue("first_render_time", playbackStats.firstRenderTime);
        measureValues.setValue("user_first_render_time", playbackStats.userFirstRenderTime);

        // Everything above is built even when the artifact turns out to be missing; in that case
        // the record is dropped.
        Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        if (statistics == null) {
            LiveLogger.log("statistics = null");
            return;
        }

        LiveLogger.log("state=", playbackStats.flags,
                ";uuid=", playbackStats.uuid,
                ";type=", playbackStats.type,
                ";playerType=", playbackStats.playerType,
                ";duration=", playbackStats.duration,
                ";scene=", playbackStats.scene,
                ";errorCount=", playbackStats.errorCount,
                ";errorInfo=", playbackStats.errorInfo,
                ";bufferCount=", playbackStats.bufferCount,
                ";bufferTime=", playbackStats.bufferTotalTime,
                ", firstRenderTime = ", playbackStats.firstRenderTime,
                ", userFirstRenderTime = ", playbackStats.userFirstRenderTime);

        statistics.commit("live", "video_voice_info", dimensions, measureValues);
    }


}
