package unnamed;

import android.content.res.Resources;

/** Build-flavor switches, kept as "true"/"false" string resources. */
public final class FlavorSwitchUtil {
    private FlavorSwitchUtil() {
    }

    /** The switch's value; the default when the resource is missing. */
    public static boolean getBoolean(int resId, boolean defaultValue) {
        try {
            return Boolean.parseBoolean(AppContextHolder.get().getContext().getString(resId).trim());
        } catch (Resources.NotFoundException e) {
            return defaultValue;
        }
    }
}
