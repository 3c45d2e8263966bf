// Stand-in for the conference module's "going" indicator: three dots whose opacity follows their progress, which an
// animator moves up and down.
package com.alibaba.android.teleconf.mozi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class ConfGoingAnimationView extends View {
    private static final float STEP = 0.05f;

    public final float[] progresses = {0.3f, 0.45f, 0.6f};
    public final int[] directions = {1, 1, 1};
    public boolean isDarkStyle;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ConfGoingAnimationView(Context context) {
        super(context);
    }

    public float nextProgress(float progress, int direction) {
        return progress + direction * STEP;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth() / 6f, getHeight() / 2f);
        for (int i = 0; i < progresses.length; i++) {
            paint.setColor(isDarkStyle ? Color.WHITE : color);
            paint.setAlpha(Math.round(255 * Math.max(0f, Math.min(1f, progresses[i]))));
            canvas.drawCircle(radius * (2 * i + 1), getHeight() / 2f, radius, paint);
        }
    }

    private int color = Color.rgb(0x32, 0x96, 0xFA);

    /** The dots' colour in the light style. */
    public void setColor(int color) {
        this.color = color;
        invalidate();
    }
}
