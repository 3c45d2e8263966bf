package unnamed;

import android.content.res.Resources;

/** A build-time switch kept as a string resource ("true"/"false"); a missing one gives the default. */
public final class ResourceConfig {
    private ResourceConfig() {
    }

    public static boolean getBoolean(int resId, boolean defaultValue) {
        try {
            return Boolean.parseBoolean(AppContextHolder.getInstance().getContext().getString(resId).trim());
        } catch (Resources.NotFoundException e) {
            return defaultValue;
        }
    }
}
