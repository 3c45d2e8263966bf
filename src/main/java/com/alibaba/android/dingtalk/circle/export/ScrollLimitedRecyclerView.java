/*
 * Turns off touch scrolling by returning false from both touch hooks while disabled.
 * Short-circuiting means the base RecyclerView never receives those events at all.
 */
package com.alibaba.android.dingtalk.circle.export;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A RecyclerView whose scrolling by touch can be turned off.
 */
public class ScrollLimitedRecyclerView extends RecyclerView {
    private boolean scrollEnabled = true;

    public ScrollLimitedRecyclerView(Context context) {
        super(context);
    }

    public ScrollLimitedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
        if (!enabled) {
            // Stops a scroll or fling already in motion, which blocking new touches alone would
            // not halt.
            stopScroll();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return scrollEnabled && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return scrollEnabled && super.onTouchEvent(e);
    }
}
