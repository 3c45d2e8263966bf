/*
 * Lets callers pick one of two values depending on the font adapter switch.
 */
package unnamed;

public final class FontAdapterUtil {

    /**
     * 字体适配开启时返回fontAdapter，否则返回normal
     */
    public static int selectByFontAdapter(final int normal, final int fontAdapter) {
        // The switch is read on every call, so the choice follows the current config.
        if (!CalendarGrayUtil.isFontAdapterEnabled()) {
            return normal;
        }
        return fontAdapter;
    }
}
