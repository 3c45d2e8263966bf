/*
 * Turns dp sizes into pixels once, when the class initialises, using the system display density.
 * The values then stay fixed for the life of the process, even if the density changes later.
 */
package unnamed;

import android.content.res.Resources;

/** Layout sizes of the app's views, in pixels of the screen (from dp). */
public final class LayoutConstants {
    private LayoutConstants() {
    }

    /**
     * Uses Resources.getSystem, so no app Context is needed, and the result is rounded to the
     * nearest pixel.
     */
    private static int dp(int dp) {
        // With density 2.75, dp(8) = round(22.0) = 22 and dp(1) = round(2.75) = 3.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static final int HOLLOW_RADIUS = dp(8);
    public static final int INDICATOR_HEIGHT = dp(40);
    public static final int OFFSET_RANGE = dp(64);
    public static final int START_OFFSET = dp(8);
    public static final int SMALL_VIEW_MARGIN_RIGHT = dp(12);
    public static final int TITLE_LEFT_MARGIN = dp(12);
    public static final int UNIT = dp(4);
    public static final int LINK_CARD_BOTTOM_PADDING = dp(8);
    public static final int CARD_INFO_BOTTOM_PADDING = dp(12);
    public static final int arrowSize = dp(8);
    public static final int barrageItemSpacing = dp(4);
    public static final int edgeMargin = dp(16);
    public static final int horizontalSpacing = dp(8);
    public static final int iconSize = dp(16);
    public static final int imagePadding = dp(4);
    public static final int indicatorSize = dp(6);
    public static final int itemGap = dp(8);
    /**
     * dp(1) stays at least one pixel at any density of 0.5 or more.
     */
    public static final int lineWidth = dp(1);
    public static final int paddingBottom = dp(12);
    public static final int paddingHorizontal = dp(16);
    public static final int paddingTop = dp(8);
    public static final int paddingVertical = dp(12);
    public static final int textSpacing = dp(4);
    public static final int topOffset = dp(44);
    public static final int verticalSpacing = dp(8);
}
