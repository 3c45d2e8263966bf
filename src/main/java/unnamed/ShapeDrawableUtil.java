/*
 * Builds oval GradientDrawables for small round markers, either filled with a given color or
 * outlined in a given color over a fixed resource fill.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * 绘图工具
 */
public final class ShapeDrawableUtil {

    /**
     * 绘制一个实心圆形
     */
    public static Drawable createCircle(final int color, final int size) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(color);
        // Setting both width and height to size gives the drawable that intrinsic size, so it
        // draws as a circle rather than an ellipse.
        gradientDrawable.setSize(size, size);
        return gradientDrawable;
    }

    /**
     * 绘画一个具有stroke实心圆形
     */
    public static Drawable createStrokeCircle(final int cycleColor, final int cycleSize, final int strokeWidth) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setSize(cycleSize, cycleSize);
        // cycleColor colors only the ring, with strokeWidth setting its thickness.
        gradientDrawable.setStroke(strokeWidth, cycleColor);
        // The fill always comes from the ui_common_fg_z1_color resource, whatever cycleColor is.
        gradientDrawable.setColor(AppContextHolder.getColor(R.color.ui_common_fg_z1_color));
        return gradientDrawable;
    }
}
