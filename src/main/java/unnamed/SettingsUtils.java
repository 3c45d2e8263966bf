package unnamed;

import java.util.Map;

/**
 * Reads one value of a settings map as text.
 */
public final class SettingsUtils {
    private SettingsUtils() {
    }

    public static String getString(Map<String, ?> settings, String key) {
        if (settings == null) {
            return null;
        }
        Object value = settings.get(key);
        return value == null ? null : String.valueOf(value);
    }
}
