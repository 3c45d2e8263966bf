package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.view.View;

/**
 * The corner state of a rounded view: the radius of each corner (top left, top right, bottom right, bottom left, at
 * positions 0 to 3), the paint and mode that draw the masks, and the masks built so far.
 */
public class RoundCornerHelper {
    public View view;
    public Paint paint;
    public PorterDuffXfermode xfermode;
    public final float[] radii = new float[4];
    public final int[] positions = {0, 1, 2, 3};
    public final CornerMask[] corners = new CornerMask[4];

    public void setRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        radii[0] = topLeft;
        radii[1] = topRight;
        radii[2] = bottomRight;
        radii[3] = bottomLeft;
        if (view != null) {
            view.invalidate();
        }
    }
}
