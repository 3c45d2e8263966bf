package unnamed;

import android.os.Build;

/**
 * What the device's system supports without a switch.
 */
public final class EnvUtils {

    private EnvUtils() {
    }

    /** The shooting SDK is the default on Android 10 and later. */
    public static boolean isTaopaiSdkDefault() {
        return Build.VERSION.SDK_INT >= 29;
    }

    /** Guide bubbles need Android 5 or later. */
    public static boolean isGuideSupported() {
        return Build.VERSION.SDK_INT >= 21;
    }
}
