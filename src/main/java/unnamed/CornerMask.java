package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * One corner's mask of a rounded view: a radius-sized bitmap with a quarter circle, drawn at (left, top), built for
 * the view size and radius it holds.
 */
public class CornerMask {
    public int width;
    public int height;
    public float radius;
    public float startAngle;
    public float sweepAngle;
    public RectF oval;
    public float left;
    public float top;
    public Bitmap bitmap;
}
