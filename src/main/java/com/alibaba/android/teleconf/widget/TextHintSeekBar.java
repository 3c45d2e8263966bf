/*
 * Draws the current progress value as white 12sp text centred above the thumb, on top of the
 * normal seek bar drawing, so the number follows the thumb as it moves.
 */
package com.alibaba.android.teleconf.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar that writes its progress above the thumb.
 */
public class TextHintSeekBar extends SeekBar {
    private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextHintSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        hintPaint.setColor(Color.WHITE);
        hintPaint.setTextAlign(Paint.Align.CENTER);
        // Scaled density follows the user's font scale as well as the screen density: at a scaled
        // density of 2 the text is 24px.
        hintPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getThumb() != null) {
            // Thumb bounds are measured from the padded track, hence the added left padding; using
            // the text size as y puts the baseline one text height below the top.
            canvas.drawText(String.valueOf(getProgress()), getPaddingLeft() + getThumb().getBounds().centerX(),
                    hintPaint.getTextSize(), hintPaint);
        }
    }
}
