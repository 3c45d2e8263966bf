/*
 * Pager page video view that paints its cover black and, when asked, resizes the inherited
 * frameRate view so it fits the parent while keeping the video's shape. layoutToParent is the
 * entry point. getRequestedLayoutParams does the fitting math from the parent's size and from the
 * inherited started and backgroundPlayAllowed values, which it uses as the video's width and
 * height. The live subclass calls both super methods and then adds its own layout.
 */
package com.alibaba.android.dingtalk.circle.profession.recommend;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalk.circle.profession.widget.ProfessionCircleVideoView;
import com.alibaba.doraemon.Doraemon;

import unnamed.R;
import unnamed.FeatureConfig;

public class PagerVideoView extends ProfessionCircleVideoView {

    private boolean matchToParent;

    public PagerVideoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.coverView.setBackgroundColor(Color.BLACK);
        this.coverView.setPlaceHolderColorRes(R.color.ui_common_black1_color);
    }

    public void setMatchVideoToParent(boolean flag) {
        matchToParent = flag;
    }

    @Override
    public final void resetBackground(boolean visible, boolean want) {
        // The black background is applied again before the base reset on every call.
        coverView.setBackgroundColor(Color.BLACK);
        super.resetBackground(visible, want);
    }

    @Override
    public void layoutToParent() {
        // Applies only when matchToParent is set, waterMaskEnabled is true, frameRate exists and the
        // pager video match-parent feature is enabled.
        // Otherwise this method changes nothing.
        if (matchToParent && waterMaskEnabled && frameRate != null) {
            if (!FeatureConfig.isPagerVideoMatchParentEnabled()) {
                return;
            }
            ViewGroup.LayoutParams lp = getRequestedLayoutParams();
            frameRate.setLayoutParams(lp);

            if (Doraemon.MODE_DEBUG == Doraemon.getRunningMode()) {
                StringBuilder sb = new StringBuilder();
                sb.append("PagerVideoView layout:").append(lp.width).append("x").append(lp.height);
            }
        }
    }

    public ViewGroup.LayoutParams getRequestedLayoutParams() {
        ViewParent parent = getParent();
        // Without a View parent there is no size to fit to, so a full match-parent frame is
        // returned.
        if (!(parent instanceof View)) {
            return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        View parentView = (View) parent;
        float parentWidth = parentView.getWidth();
        float parentHeight = parentView.getHeight();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Fitting happens only when both video values and both parent sizes are positive; in every
        // other case match-parent is kept.
        if (started > 0 && backgroundPlayAllowed > 0 && parentWidth > 0 && parentHeight > 0) {
            float ratio = (float) backgroundPlayAllowed / started;
            float parentRatio = parentHeight / parentWidth;
            // A video relatively taller than the parent fills its width and overflows top and
            // bottom: 720x1600 in a 1080x1920 parent gives height 1600*1080/720+1 = 2401 and a
            // topMargin of (1920-2401)/2, truncated to -240.
            if (ratio > parentRatio) {
                float width = parentWidth;
                float height = backgroundPlayAllowed * width / started + 1;
                lp = new FrameLayout.LayoutParams((int) width, (int) height);

                float y = (parentHeight - height) / 2;
                lp.topMargin = (int) y;
            } else if (ratio > 1.5F) {
                float height = parentHeight;
                float width = started * height / backgroundPlayAllowed + 1;
                lp = new FrameLayout.LayoutParams((int) width, (int) height);

                float x = (parentWidth - width) / 2;
                lp.leftMargin = (int) x;
            }
        }
        return lp;
    }
}
