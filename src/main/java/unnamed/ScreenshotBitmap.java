package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * One screenshot of the chat: the captured content, with the chat's title drawn above it once attached; the image
 * cache keeps it under its cache key.
 */
public class ScreenshotBitmap {
    private Bitmap bitmap;
    private final DefaultConfig config;
    public String cacheKey;

    public ScreenshotBitmap(Bitmap content, DefaultConfig config) {
        this.bitmap = content;
        this.config = config;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The title goes above the content, the options' gap between them; no title leaves the content as it is. */
    public void attachTitle(Bitmap title, ScreenshotConfigs.Options options) {
        if (title == null) {
            return;
        }
        int width = Math.max(title.getWidth(), bitmap.getWidth());
        Bitmap joined = Bitmap.createBitmap(width, title.getHeight() + options.titleGap + bitmap.getHeight(), config.bitmapConfig);
        Canvas canvas = new Canvas(joined);
        canvas.drawColor(options.backgroundColor);
        canvas.drawBitmap(title, 0, 0, null);
        canvas.drawBitmap(bitmap, 0, title.getHeight() + options.titleGap, null);
        bitmap = joined;
    }
}
