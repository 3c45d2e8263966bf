package unnamed;

import android.graphics.Color;
import android.text.TextUtils;

/** Colours of calendars. */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** The colour a calendar names ("#RRGGBB"), or the default when it names none or one that does not parse. */
    public static int pickColor(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    /** The colour of a colour resource. */
    public static int getColor(int resId) {
        return AppContextHolder.getColor(resId);
    }
}
