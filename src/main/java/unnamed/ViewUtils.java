/*
 * Builds the clear button's cross as a Drawable drawn with one Paint, and sets visibility on views
 * that may be null. Each visibility helper goes through setVisibility, which changes a view only
 * when the value differs.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/** Visibility setting that lets a missing (null) view be; the clear button's cross. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** A cross in the colour of the resource, the size of a small icon, to clear a text field. */
    public static Drawable createClearDrawable(int colorRes) {
        // The anonymous drawable captures this paint, so alpha and colour filters set on the
        // drawable change the strokes it draws.
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(AppContextHolder.getColor(colorRes));
        paint.setStyle(Paint.Style.STROKE);
        final int size = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 16f);
        // The stroke is one eighth of the icon: if 16 dp converts to 32 px, lines are 4 px wide.
        paint.setStrokeWidth(size / 8f);
        Drawable cross = new Drawable() {
            @Override
            public void draw(Canvas canvas) {
                Rect b = getBounds();
                // Each line is inset a quarter of the width at both ends, so in 32 px bounds it
                // runs from 8 to 24 on each axis.
                float inset = b.width() / 4f;
                canvas.drawLine(b.left + inset, b.top + inset, b.right - inset, b.bottom - inset, paint);
                canvas.drawLine(b.right - inset, b.top + inset, b.left + inset, b.bottom - inset, paint);
            }

            @Override
            public void setAlpha(int alpha) {
                paint.setAlpha(alpha);
            }

            @Override
            public void setColorFilter(ColorFilter filter) {
                paint.setColorFilter(filter);
            }

            @Override
            public int getOpacity() {
                // Translucent because only the two strokes cover pixels.
                return PixelFormat.TRANSLUCENT;
            }

            @Override
            public int getIntrinsicWidth() {
                return size;
            }

            @Override
            public int getIntrinsicHeight() {
                return size;
            }
        };
        // Bounds are set here so the cross draws at its own size even if a caller never sets them.
        cross.setBounds(0, 0, size, size);
        return cross;
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static void setVisible(View view, boolean visible) {
        setVisibility(view, visible ? View.VISIBLE : View.GONE);
    }

    public static void setVisibilities(int visibility, View... views) {
        if (views != null) {
            for (View view : views) {
                setVisibility(view, visibility);
            }
        }
    }
}
