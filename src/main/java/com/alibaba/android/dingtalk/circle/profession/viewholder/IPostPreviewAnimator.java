package com.alibaba.android.dingtalk.circle.profession.viewholder;

import android.view.MotionEvent;

/**
 * The preview screen's animations that pages ask for: the slide-up and like guidance, the like burst at a touch
 * and the background while a page is dragged away.
 */
public interface IPostPreviewAnimator {
    void startSlideGuidanceAnimation();

    void startLikeGuidanceAnimation();

    void startLikeAnimation(MotionEvent event);

    void cancelGuidanceAnimations();

    boolean shouldShowSlideUpGuidance();

    boolean shouldShowLikeBtnGuidance();

    /** A long press on a page; true when the screen took it. */
    boolean onItemLongPress(MotionEvent event);

    /** The page's background as it is dragged away: 1 opaque, 0 gone. */
    void updateBackground(float fraction);
}
