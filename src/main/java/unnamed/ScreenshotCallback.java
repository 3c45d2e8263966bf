package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A chat screenshot being made: its size and background; the content is built once from the builder, and the
 * bitmap offered with the option (names hidden) or without is that content.
 */
public class ScreenshotCallback {

    /** Builds the screenshot's content: a bitmap of the size, drawn with the chat's background. */
    public static final class ContentBuilder {
        private final int width;
        private final int height;
        private final Drawable background;
        private final DefaultConfig config;

        ContentBuilder(int width, int height, Drawable background, DefaultConfig config) {
            this.width = width;
            this.height = height;
            this.background = background;
            this.config = config;
        }

        public Bitmap build() {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), config.bitmapConfig);
            if (background != null) {
                background.setBounds(0, 0, width, height);
                background.draw(new Canvas(bitmap));
            }
            return bitmap;
        }
    }

    public ContentBuilder contentBuilder;
    public Bitmap content;

    public ScreenshotCallback(int width, int height, Drawable background, DefaultConfig config) {
        contentBuilder = new ContentBuilder(width, height, background, config);
    }

    /** A screenshot made of the chat is the content shown. */
    public void onResult(ScreenshotBitmap screenshot) {
        content = screenshot.getBitmap();
        contentBuilder = null;
    }

    public Bitmap getBitmap(boolean optionChecked) {
        if (content == null && contentBuilder != null) {
            content = contentBuilder.build();
            contentBuilder = null;
        }
        return content;
    }
}
