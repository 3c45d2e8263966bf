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

    /** The pager's video pages: the new page (VideoPostPager) unless switched back to the legacy one. */
    public static boolean isVideoPagerEnabled() {
        return circleSwitch("enable_video_pager_v2_android", true);
    }

    public static void reportLegacyPager() {
        CircleLogger.log("PostPreviewAdapter", "legacy video pager page created");
    }

    /** Whether a post's refreshed detail also brings its author. */
    public static boolean isAuthorEnabled() {
        return circleSwitch("enable_pager_author_android", true);
    }

    public static boolean isLikeAnimationEnabled() {
        return circleSwitch("enable_consecutive_like_android", true);
    }

    /** The second round of the mute and slide-up tips, counted afresh under their own keys. */
    public static boolean isMutePlayTipsV2Enabled() {
        return circleSwitch("enable_mute_play_tips_v2_android", false);
    }

    public static boolean isSlideUpGuideV2Enabled() {
        return circleSwitch("enable_slide_up_guide_v2_android", false);
    }

    public static boolean isFloatWindowEnabled() {
        return circleSwitch("enable_float_window_android", true);
    }

    public static boolean isImageOptionsEnabled() {
        return circleSwitch("enable_image_options_android", true);
    }

    public static boolean isLivePlayDisabled() {
        return circleSwitch("disable_pager_live_play_android", false);
    }

    public static boolean isPagerVideoMatchParentEnabled() {
        return circleSwitch("enable_pager_video_match_parent_android", true);
    }

    /** Whether a tap on a post's summary opens its comments. */
    public static boolean isSummaryClickEnabled() {
        return circleSwitch("enable_summary_click_android", true);
    }

    /** Whether a page is recycled as the pager is swiped away. */
    public static boolean isRecycleOnSwipe() {
        return circleSwitch("enable_recycle_on_swipe_android", false);
    }

    /** Whether a "read all" on another device clears this device's unread counts (IM switch, on unless set off). */
    public static boolean isUpdateToViewAllEnabled() {
        return ImSwitchUtils.isSwitchEnabled("update_to_view_all");
    }

    /** Whether the privacy setting lets the feed recommend content. */
    public static boolean isPrivacyRecommendationEnabled() {
        return circleSwitch("enable_privacy_recommendation_android", true);
    }

    public static boolean isVideoPlayerDisabled() {
        return circleSwitch("disable_feed_video_player_android", false);
    }

    /** Whether the trade feed waits for a pending landing before it fetches. */
    public static boolean isTradeWaitEnabled() {
        return circleSwitch("enable_trade_wait_landing_android", true);
    }

    public static boolean isFollowRecommendEnabled() {
        return circleSwitch("enable_follow_recommend_android", false);
    }

    public static boolean isConsecutiveLikeEnabled() {
        return isLikeAnimationEnabled();
    }
}
