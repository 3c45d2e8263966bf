package com.alibaba.android.dingtalk.circle.profession.widget.animator;

import android.content.Context;

/**
 * The pop animation that the pager's pages share (the like burst); one per pager.
 */
public class BasePopLottieAnimator {

    protected final Context context;
    /** The animation's size in pixels. */
    public int animationSize;

    protected BasePopLottieAnimator(Context context) {
        this.context = context;
    }

    public void setAnimationSize(int size) {
        animationSize = size;
    }

    public static BasePopLottieAnimator create(Context context) {
        return new BasePopLottieAnimator(context);
    }
}
