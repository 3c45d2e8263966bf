package unnamed;

import android.graphics.Bitmap;

/**
 * The screenshot's default settings: the pixel format of its bitmaps.
 */
public final class DefaultConfig {

    private static final DefaultConfig DEFAULT = new DefaultConfig();

    public final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    public static DefaultConfig get() {
        return DEFAULT;
    }

    /** The status bar's colour outside the screenshot preview. */
    public static int getStatusBarColor() {
        return AppContextHolder.getColor(R.color.ui_common_fg_color);
    }
}
