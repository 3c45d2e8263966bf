// Stand-in for the base library's watermark drawable: its text drawn in rows across the bounds, turned by -20 degrees.
package com.alibaba.android.dingtalkbase.widgets.watermark;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class WaterMarkDrawableV2 extends Drawable {

    private final String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaterMarkDrawableV2(String text, int color, float textSize) {
        this.text = text;
        paint.setColor(color);
        paint.setTextSize(textSize);
    }

    public String getText() {
        return text;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float step = paint.getTextSize() * 4;
        canvas.save();
        canvas.rotate(-20, bounds.exactCenterX(), bounds.exactCenterY());
        for (float y = bounds.top; y < bounds.bottom + step; y += step) {
            for (float x = bounds.left - step; x < bounds.right; x += paint.measureText(text) + step) {
                canvas.drawText(text, x, y, paint);
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
