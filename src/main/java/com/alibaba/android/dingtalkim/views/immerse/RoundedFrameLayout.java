/*
 * A FrameLayout that, when corners are enabled, draws its children and then masks each rounded
 * corner with a quarter-circle bitmap painted in DST_IN mode, so only pixels under the arc
 * survive. Radii set through setRadius or setRadiusTop live in RoundCornerHelper. dispatchDraw
 * builds a mask per corner lazily and reuses it while the radius and view size are unchanged, and
 * onDetachedFromWindow recycles the bitmaps.
 */
package com.alibaba.android.dingtalkim.views.immerse;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.CornerMask;
import unnamed.RoundCornerHelper;

public class RoundedFrameLayout extends FrameLayout {
    private final RoundCornerHelper cornerHelper = new RoundCornerHelper();
    /**
     * Off by default; set by setCornerEnable and read on every draw.
     */
    private boolean cornerEnabled;

    public RoundedFrameLayout(Context context) {
        this(context, null);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RoundCornerHelper helper = cornerHelper;
        helper.view = this;
        helper.paint = new Paint(1);
        // DST_IN keeps already-drawn pixels only where the mask is opaque, clearing the part of
        // each corner outside the arc.
        helper.xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the masks cut into them.
        super.dispatchDraw(canvas);
        if(cornerEnabled) {
            RoundCornerHelper helper = cornerHelper;
            int width = getWidth();
            int height = getHeight();
            // Only the first radius gates the pass, so radii[0] of 0, as after setRadiusTop(0),
            // skips all mask drawing.
            if (helper.paint != null && width > 0 && height > 0 && helper.radii[0] > 0.0F) {
                helper.paint.reset();
                helper.paint.setAntiAlias(true);
                helper.paint.setXfermode(helper.xfermode);
                for (int i = 0; i < 4; i++) {
                    float radius = helper.radii[i];
                    int position = helper.positions[i];
                    if (radius <= 0.0F) {
                        continue;
                    }
                    // A mask is rebuilt when it has no bitmap, or when its radius or the view size has changed.
                    CornerMask corner = helper.corners[i];
                    if (corner == null) {
                        corner = new CornerMask();
                        helper.corners[i] = corner;
                    } else if (corner.bitmap != null && corner.radius == radius && corner.width == helper.view.getWidth()
                            && corner.height == helper.view.getHeight()) {
                        // 缓存的圆角遮罩仍可用
                        continue;
                    }
                    View view = helper.view;
                    corner.width = view.getWidth();
                    corner.height = view.getHeight();
                    corner.radius = radius;
                    corner.sweepAngle = 90.0F;
                    switch (position) {
                        case 0:
                            // 左上角
                            corner.startAngle = 180.0F;
                            // Each oval is placed so its 90-degree wedge fills an r-by-r bitmap;
                            // for r = 12 the top-left oval is (0,0,24,24) and the arc from 180 to
                            // 270 degrees covers exactly the 12-by-12 square.
                            corner.oval = new RectF(0.0F, 0.0F, radius * 2.0F, radius * 2.0F);
                            corner.left = 0.0F;
                            corner.top = 0.0F;
                            break;
                        case 1:
                            // 右上角
                            corner.startAngle = 270.0F;
                            corner.oval = new RectF(-radius, 0.0F, radius, 2.0F * radius);
                            // Right-hand masks sit at width minus radius, so a 1080-pixel view
                            // with r = 12 puts them at x = 1068.
                            corner.left = corner.width - radius;
                            corner.top = 0.0F;
                            break;
                        case 2:
                            // 右下角
                            corner.startAngle = 0.0F;
                            corner.oval = new RectF(-radius, -radius, radius, radius);
                            corner.left = corner.width - radius;
                            corner.top = corner.height - radius;
                            break;
                        case 3:
                            // 左下角
                            corner.startAngle = 90.0F;
                            corner.oval = new RectF(0.0F, -radius, 2.0F * radius, radius);
                            corner.left = 0.0F;
                            corner.top = corner.height - radius;
                            break;
                        default:
                            break;
                    }
                    // The bitmap side is the radius truncated to an int, so a radius of 12.5 gives
                    // a 12-pixel mask.
                    int size = (int) corner.radius;
                    Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                    Canvas maskCanvas = new Canvas(bitmap);
                    Paint paint = new Paint(1);
                    // The view's layer type is set again each time a mask is built.
                    view.setLayerType(2, paint);
                    paint.setAntiAlias(true);
                    // useCenter true fills the wedge as a solid quarter disc rather than only its
                    // arc.
                    maskCanvas.drawArc(corner.oval, corner.startAngle, corner.sweepAngle, true, paint);
                    corner.bitmap = bitmap;
                }
                CornerMask[] corners = helper.corners;
                for (int i = 0; i < 4; i++) {
                    CornerMask corner = corners[i];
                    if (corner != null && corner.bitmap != null) {
                        // Masks are drawn with the helper paint, which carries the DST_IN mode.
                        canvas.drawBitmap(corner.bitmap, corner.left, corner.top, helper.paint);
                    }
                }
            }
        }
    }

    public void setCornerEnable(boolean enable) {
        // Applies from the next draw, since no redraw is requested here.
        cornerEnabled = enable;
    }

    /**
     * 设置圆角半径
     */
    public void setRadius(final float radius) {
        cornerHelper.setRadii(radius, radius, radius, radius);
    }
    public void setRadiusTop(final float radius) {
        // Only the top two corners get the radius; the bottom two are set to 0.
        cornerHelper.setRadii(radius, radius, 0, 0);
    }

    /** A view attached again draws its masks anew. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching clears the helper's view reference, so it is restored here.
        cornerHelper.view = this;
    }

    /**
     * Recycles the mask bitmaps; corners whose bitmap is null are skipped when drawing, and rebuilt on the next draw.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RoundCornerHelper helper = cornerHelper;
        helper.view = null;
        CornerMask[] circleBitmaps = helper.corners;
        for (int i = 0; i < 4; ++i) {
            CornerMask circleBitmap = circleBitmaps[i];
            if((null != circleBitmap && null != circleBitmap.bitmap && !circleBitmap.bitmap.isRecycled())) {
                circleBitmap.bitmap.recycle();
                circleBitmap.bitmap = null;
            }
        }
    }
}
