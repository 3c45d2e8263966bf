/*
 * Tells whether the app's current configuration has a large or extra-large screen layout, read
 * through the shared application context.
 */
package unnamed;

import android.content.res.Configuration;

/**
 * The size of the device's screen.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static boolean isLargeScreen() {
        Configuration configuration = AppContextHolder.getInstance().getContext().getResources().getConfiguration();
        return configuration.isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE);
    }
}
