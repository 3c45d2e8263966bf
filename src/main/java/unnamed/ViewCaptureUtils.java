package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws views into bitmaps for the chat's screenshot.
 */
public final class ViewCaptureUtils {
    private ViewCaptureUtils() {
    }

    /** The view as it is laid out (at least one pixel each way). */
    public static Bitmap capture(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), DefaultConfig.get().bitmapConfig);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The title bar, as wide as the content; null when there is no title. */
    public static Bitmap captureTitle(View content, ViewGroup title) {
        if (title == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, content.getWidth()), Math.max(1, title.getHeight()), DefaultConfig.get().bitmapConfig);
        title.draw(new Canvas(bitmap));
        return bitmap;
    }
}
