/*
 * Draws a single string as an icon, centred in the drawable's bounds and scaled so its text size
 * equals the bound height. The public width and height fields are the size reported to layouts;
 * both stay 0 until a caller sets them. Alpha and colour filter go straight to the one shared
 * Paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** An icon drawn from text (an icon-font glyph) in one colour, sized by width and height. */
public class TextIconDrawable extends Drawable {
    public int width;
    public int height;
    private final String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextIconDrawable(String text, int color) {
        this.text = text;
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The baseline is moved below the centre by half of ascent plus descent, so the glyph's box is
     * centred. For example, with ascent -80 and descent 20 the baseline sits 30 pixels below
     * exactCenterY.
     */
    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        paint.setTextSize(bounds.height());
        Paint.FontMetrics metrics = paint.getFontMetrics();
        canvas.drawText(text, bounds.exactCenterX(), bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    /**
     * Always translucent, since the pixels around the glyph stay transparent.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
