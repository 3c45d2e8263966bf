/*
 * A LinearLayout that clips everything it draws, its background and its children alike, to a
 * rounded rectangle matching its own bounds. onSizeChanged builds the rounded Path from the
 * current cornerRadius, draw clips the canvas to that Path around the normal drawing, and
 * setCornerRadius rebuilds the Path at once when the view already has a size. Until the first size
 * change the Path is null and drawing is not clipped.
 */
package com.alibaba.android.dingtalkim.adapters.taob2c.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.AppContextHolder;
import unnamed.R;

public class RoundCornerLinearLayout extends LinearLayout {
    /**
     * Radius in pixels, used for both the x and y arc of every corner; each constructor sets it
     * from AppContextHolder.liveTimeStatistics applied to R.dimen.im_chat_card_bg_radius.
     */
    private float cornerRadius;
    private Path path;

    public RoundCornerLinearLayout(Context context) {
        super(context);
        this.cornerRadius = (float) AppContextHolder.liveTimeStatistics(R.dimen.im_chat_card_bg_radius);
    }

    public RoundCornerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.cornerRadius = (float) AppContextHolder.liveTimeStatistics(R.dimen.im_chat_card_bg_radius);
    }

    public RoundCornerLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.cornerRadius = (float) AppContextHolder.liveTimeStatistics(R.dimen.im_chat_card_bg_radius);
    }

    @Override
    public void draw(Canvas canvas) {
        // The clip path only exists once the view has been sized
        if (this.path == null) {
            super.draw(canvas);
            return;
        }
        // save and restore bracket the clip so it does not carry over to whatever the parent draws
        // after this view.
        canvas.save();
        canvas.clipPath(this.path);
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        RectF rectF = new RectF(0.0f, 0.0f, (float) w, (float) h);
        this.path = new Path();
        this.path.addRoundRect(rectF, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        this.path.close();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = (float) cornerRadius;
        // Rebuild the clip path so the new radius applies to an already sized view
        if (getWidth() > 0 && getHeight() > 0) {
            RectF rectF = new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
            this.path = new Path();
            this.path.addRoundRect(rectF, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
            this.path.close();
        }
        invalidate();
    }
}
