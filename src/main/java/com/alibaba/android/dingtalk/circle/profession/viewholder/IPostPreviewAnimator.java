package com.alibaba.android.dingtalk.circle.profession.viewholder;

import android.view.MotionEvent;

/**
 * The preview screen's animations that pages ask for: the slide-up and like guidance and the like burst at a touch.
 */
public interface IPostPreviewAnimator {
    void startSlideGuidanceAnimation();

    void startLikeGuidanceAnimation();

    void startLikeAnimation(MotionEvent event);
}
