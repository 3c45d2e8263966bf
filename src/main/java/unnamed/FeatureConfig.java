package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/**
 * The circle's feature switches, read from the config's "circle" module.
 */
public final class FeatureConfig {

    private static boolean circleSwitch(String key, boolean defaultValue) {
        return GaeaConfigInterface.getBoolean(GaeaConfigInterface.getInstance(), "circle", key, defaultValue);
    }

    /** Whether a trade (a vertical such as "trade_kankan") is switched on. */
    public static boolean isEnabled(String trade) {
        return circleSwitch(String.format("enable_kankan_trade_%s_android", trade), false);
    }

    public static boolean isTradeV2Enabled() {
        return circleSwitch("enable_trade_v2_android", false);
    }

    public static boolean isMultiAdsDisabled() {
        return circleSwitch("disable_multi_ads_android", false);
    }

    public static boolean isFeedbackEnabled() {
        return circleSwitch("enable_kankan_feedback_android", true);
    }

    /** Whether the circle itself is switched on. */
    public static boolean isEnabled() {
        return circleSwitch("enable_kankan_android", false);
    }

    public static boolean isTopicEnabled() {
        return circleSwitch("enable_topic_android", false);
    }

    /** Whether a "read all" on another device clears this device's unread counts (IM switch, on unless set off). */
    public static boolean isUpdateToViewAllEnabled() {
        return ImSwitchUtils.isSwitchEnabled("update_to_view_all");
    }
}
