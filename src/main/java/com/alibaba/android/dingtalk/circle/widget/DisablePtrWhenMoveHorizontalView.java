/*
 * A pull-to-refresh frame that clips itself to a rounded rectangle and records, for each gesture,
 * whether the finger has moved sideways. The flag resets on each down. It becomes true once a move
 * passes the touch slop horizontally and is larger than the vertical travel. The flag is public
 * for other code to read; this class only sets it.
 */
package com.alibaba.android.dingtalk.circle.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewOutlineProvider;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;

import unnamed.DisplayUtils;

/**
 * The pull-to-refresh frame with rounded corners; it tells whether the finger is moving
 * sideways, so that a horizontal swipe does not pull the feed.
 */
public class DisablePtrWhenMoveHorizontalView extends PtrFrameLayout {

    public boolean horizontalMoving;
    private final int touchSlop;
    private float downX;
    private float downY;
    private int cornerRadiusPx;

    public DisablePtrWhenMoveHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is recomputed from the current size and radius, which is why setting
                // the radius invalidates it.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadiusPx);
            }
        });
    }

    public void setRoundedCornerRadiusPx(int radiusPx) {
        cornerRadiusPx = radiusPx;
        // A radius of zero or less turns clipping off instead of clipping to a plain rectangle.
        setClipToOutline(radiusPx > 0);
        invalidateOutline();
    }

    public void setRoundedCornerRadius(float radiusDp) {
        setRoundedCornerRadiusPx(DisplayUtils.dp2px(getContext(), radiusDp));
    }

    public void addHeaderHandler(PtrUIHandler handler) {
        addPtrUIHandler(handler);
    }

    public void startAutoRefresh() {
        autoRefresh();
    }

    public void completeRefresh() {
        refreshComplete();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            horizontalMoving = false;
        } else if (e.getAction() == MotionEvent.ACTION_MOVE && !horizontalMoving) {
            float dx = Math.abs(e.getX() - downX);
            horizontalMoving = dx > touchSlop && dx > Math.abs(e.getY() - downY);
        }
        return super.dispatchTouchEvent(e);
    }
}
