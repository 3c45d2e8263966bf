/*
 * Opens the video recommend browser with the zoom animation turned off.
 */
package com.alibaba.android.dingtalk.circle.profession.recommend;

/**
 * 专业圈子视频推荐浏览器
 */
public class CommonVideoRecommendActivity extends VideoRecommendActivity {

    /**
     * 不启用缩放动画
     */
    @Override
    protected final boolean isZoomAnimationEnabled() {
        return false;
    }
}
