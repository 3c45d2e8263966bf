/*
 * Runs short guidance and feedback animations for a video pager. playSlideGuidance remembers the
 * pager it moved, so stopGuidance can cancel that pager's animation and resetGuidance can put it
 * back at zero offset and forget it. The like animation works on this layer's own alpha.
 */
package com.alibaba.android.dingtalk.circle.profession.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.LikeGuidanceAnimator;

/**
 * The layer over the pager that plays its guidance and like animations: the slide-up guidance
 * nudges the pager up and back, the like animation pulses the layer.
 */
public class VideoPagerAnimateView extends FrameLayout {

    public LikeGuidanceAnimator likeGuidanceAnimator;
    private RecyclerView guidedPager;

    public VideoPagerAnimateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playSlideGuidance(RecyclerView pager) {
        guidedPager = pager;
        // The nudge is a fifth of this layer's height: on a 1000 px layer it moves 200 px up for
        // 400 ms and back for 400 ms. A layer not yet laid out has height 0 and gives no movement.
        int distance = getHeight() / 5;
        pager.animate().translationY(-distance).setDuration(400)
                .withEndAction(() -> pager.animate().translationY(0).setDuration(400).start()).start();
    }

    public void stopGuidance() {
        if (likeGuidanceAnimator != null) {
            likeGuidanceAnimator.cancelled = true;
        }
        if (guidedPager != null) {
            guidedPager.animate().cancel();
        }
    }

    public void resetGuidance() {
        if (guidedPager != null) {
            guidedPager.setTranslationY(0);
            guidedPager = null;
        }
    }

    public void playLikeAnimation() {
        setAlpha(1f);
        animate().alpha(0.6f).setDuration(150).withEndAction(() -> setAlpha(1f)).start();
    }
}
