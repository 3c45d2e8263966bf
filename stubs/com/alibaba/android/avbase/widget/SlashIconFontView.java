// Stand-in for the AV base library's icon view that can strike its icon through (muted mic, camera off).
package com.alibaba.android.avbase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class SlashIconFontView extends TextView {

    private final Paint slashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean slashShown;

    public SlashIconFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        slashPaint.setStrokeWidth(4f);
        slashPaint.setColor(0xFFF25643);
    }

    public void showSlash() {
        slashShown = true;
        invalidate();
    }

    public void hideSlash() {
        slashShown = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (slashShown) {
            canvas.drawLine(0, 0, getWidth(), getHeight(), slashPaint);
        }
    }
}
