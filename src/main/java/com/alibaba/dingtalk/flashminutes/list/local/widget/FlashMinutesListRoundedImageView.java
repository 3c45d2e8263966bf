/*
 * Clips the image view to a rounded-rectangle path before drawing, so only two opposite corners of
 * the image appear rounded.
 */
package com.alibaba.dingtalk.flashminutes.list.local.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆角ImageView
 */
public class FlashMinutesListRoundedImageView extends AppCompatImageView {

    /**
     * Pairs of x/y radii in the order Path.addRoundRect reads them (top-left, top-right,
     * bottom-right, bottom-left), so top-left and bottom-right get a 6-pixel radius and the other
     * two stay square; the values are raw pixels, not scaled by density.
     */
    private float[] cornerRadii = new float[]{6, 6, 0, 0,
        6, 6, 0, 0};

    public FlashMinutesListRoundedImageView(Context context) {
        super(context);
    }

    public FlashMinutesListRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlashMinutesListRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw from the current size, so it follows layout changes;
        // clipping must come before super.onDraw or the image would paint outside the shape.
        Path path = new Path();
        int w = getWidth();
        int h = getHeight();
        path.addRoundRect(new RectF(0f, 0f, w, h), cornerRadii, Path.Direction.CW);
        canvas.clipPath(path);

        super.onDraw(canvas);
    }
}
