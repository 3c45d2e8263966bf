package unnamed;

import android.content.res.Resources;

/**
 * A switch that the app's resources set: a string resource "true" or "false"; another or a missing one is the default.
 */
public final class ResourceFlags {

    public static boolean getBoolean(int resId, boolean defaultValue) {
        try {
            String value = AppContextHolder.getInstance().getContext().getString(resId);
            return "true".equals(value) || (!"false".equals(value) && defaultValue);
        } catch (Resources.NotFoundException e) {
            return defaultValue;
        }
    }
}
