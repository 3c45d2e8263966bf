/*
 * Reports whether a publish or live-play session used IPv6 or IPv4 and whether it failed, as one
 * statistics event with six dimensions and no measures. Both report methods reduce their input to
 * two success booleans and call commitEvent, which registers the metric on first use and then
 * commits the dimension values.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.live.business.Ipv6NetworkHelper;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

/**
 * 直播埋点：统计使用 IPv4 还是 IPv6 先天性失败率/ 二次失败率
 */
public final class Ipv6Statistician {
    /**
     * Stays false when the statistics artifact is missing, so registration is retried on each
     * commit until it succeeds.
     */
    private static boolean registered = false;

    /**
     * 注册性能指标 --注册一次就行，从来不用卸载
     */
    private static void registerMetrics() {
        Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        if (statistics == null) {
            LiveLogger.log("[live] Ipv6Statistician statistics = null");
            return;
        }

        //注册维度:注意有顺序
        DimensionSet dimensions = DimensionSet.create()
                .addDimension("version")//版本
                .addDimension("scene")//场景
                .addDimension("type")//使用的ipv6还是ipv4
                .addDimension("type_network")//用户当前网络状态 
                .addDimension("state")//状态
                .addDimension("new_state");//增量状态
        MeasureSet measures = MeasureSet.create();

        // The module and point names must match those used by the commit in commitEvent.
        statistics.register("live", "event_live_ipv6", dimensions, measures);

        registered = true;
    }

    /**
     * 上报推流
     */
    public static void reportPublish(boolean isPublishIpv6, boolean success) {
        //推流任务没有增量状态,成功就是成功,失败就是失败
        commitEvent("scene_publish", isPublishIpv6, success, success);
    }

    /**
     * 上报拉流
     *
     */
    public static void reportPlayState(PlaybackTracker.PlaybackStats playbackStats) {
        // Only stats with the scene_live scene are reported; null stats or other scenes are
        // dropped.
        if (playbackStats != null && TextUtils.equals(playbackStats.scene, "scene_live")) {
            String cdnIp = playbackStats.extra;//拉流地址
            int errorCount = playbackStats.errorCount;//失败次数
            // True only when cdnIp is non-empty and Ipv6NetworkHelper.a returns false for it, so
            // an empty address is reported as IPv4.
            boolean usedIpv6 = !TextUtils.isEmpty(cdnIp) && !Ipv6NetworkHelper.a(cdnIp);//是否使用了ipv6
            LiveLogger.log("Ipv6Statistician-commitPlayState: cdnIp = ", cdnIp, "; useIpv6 = ", usedIpv6
                    , "; success = ", errorCount <= 0, "; state = ", playbackStats.flags);
            // state succeeds when errorCount is 0 or less, and new_state also needs flags above 0:
            // errorCount 0 with flags 2 gives "0"/"0", flags 0 gives "0"/"1", and errorCount 3
            // gives "1"/"1".
            commitEvent("scene_play", usedIpv6, errorCount <= 0, errorCount <= 0 && playbackStats.flags > 0);
        }
    }

    /**
     * 提交ipv6埋点事件
     */
    private static void commitEvent(final String scene, final boolean isIpv6, boolean state, boolean newState) {
        // Registration is attempted before the values are built; if it fails, the artifact check
        // below drops the event.
        if (!registered) {
            registerMetrics();//注册
        }

        //维度 DimensionValue
        DimensionValueSet dimensionValueSet = DimensionValueSet.create();
        dimensionValueSet.setValue("version", "2");//版本
        dimensionValueSet.setValue("scene", scene);//场景
        String ipv6Type = isIpv6 ? "ipv6" : "ipv4";
        dimensionValueSet.setValue("type", ipv6Type);//使用的ipv6还是ipv4
        String nt = Ipv6NetworkHelper.d();
        dimensionValueSet.setValue("type_network", nt);//用户当前网络状态
        String nState = state ? "0" : "1";//0成功 1失败 --对应结束后状态
        dimensionValueSet.setValue("state", nState);
        String nNewState = newState ? "0" : "1";//0成功 1失败 --对应结束后增量状态
        dimensionValueSet.setValue("new_state", nNewState);

        Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        // With no statistics artifact the event is logged and lost; nothing is queued for later.
        if (statistics == null) {
            LiveLogger.log("statistics = null");
            return;
        }

        LiveLogger.log("Ipv6Statistician-commitEventState: scene = ", scene
                , ";type = ", ipv6Type, ";network = ", nt, ";state = ", nState, "; newState = ", nNewState);

        statistics.commit("live", "event_live_ipv6", dimensionValueSet, MeasureValueSet.create());
    }

}
