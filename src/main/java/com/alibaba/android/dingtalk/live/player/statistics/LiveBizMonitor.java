/*
 * Reports success and failure rates of live features to the statistics service under "live" and
 * "live_biz_stability", keyed by the BizType's string value. Both methods do nothing when
 * SpmTracker has no statistics instance.
 */
package com.alibaba.android.dingtalk.live.player.statistics;

import com.alibaba.doraemon.statistics.Statistics;

import unnamed.LiveLogger;
import unnamed.SpmTracker;

/**
 * 直播业务监控
 */
public final class LiveBizMonitor {

    /**
     * 提交业务失败事件
     */
    public static void commitRateFail(BizType type, String code, String message) {
        Statistics statistics = SpmTracker.getStatistics();
        if (null == statistics) {
            return;
        }
        // A null type is passed on as a null key rather than rejected.
        String typeValue = (type == null) ? null : type.getValue();
        LiveLogger.log("LiveBizMonitor-commitRateFail: type = ", typeValue, "; code = ", code
            , "; msg = ", message);
        statistics.commitRateFail(
            "live"
            , "live_biz_stability"
            , typeValue
            , code
            , message
        );
    }

    /**
     * 提交业务成功事件
     */
    public static void commitRateSuccess(BizType type) {
        Statistics statistics = SpmTracker.getStatistics();
        if (null == statistics) {
            return;
        }
        String typeValue = (type == null) ? null : type.getValue();
        LiveLogger.log("LiveBizMonitor-commitRateSuccess: type = ", typeValue);
        statistics.commitRateSuccess(
            "live"
            , "live_biz_stability"
            , typeValue
        );
    }

    /**
     * Each constant carries the fixed string sent as the rate key; only value is sent, so renaming
     * a constant does not change what is reported.
     */
    public static enum BizType {
        GROUP_VIDEO_PLAY("group_video_play"),
        LIVE_IPV6_PING("live_ipv6_ping");

        private final String value;

        private BizType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
