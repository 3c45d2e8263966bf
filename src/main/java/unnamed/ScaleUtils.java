package unnamed;

/**
 * Sizes of the conference screens in pixels of this display.
 */
public final class ScaleUtils {
    private ScaleUtils() {
    }

    public static int dp(int dp) {
        float density = AppContextHolder.getInstance().getContext().getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    public static String getString(int resId) {
        return AppContextHolder.getString(resId);
    }
}
