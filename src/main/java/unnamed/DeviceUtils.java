package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.alibaba.wukong.auth.AuthService;

import java.util.List;

/** The device: its id and whether it is a pad (a screen of 600dp or more, or a model named in the list). */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String getDeviceId() {
        return AuthService.getInstance().getDeviceId();
    }

    /** Whether the device runs the conference's smart start: Android 8.0 or later. */
    public static boolean isSupported() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O;
    }

    public static boolean isSamsungDevice() {
        return "samsung".equalsIgnoreCase(android.os.Build.MANUFACTURER);
    }

    public static boolean isVivoRom() {
        return "vivo".equalsIgnoreCase(android.os.Build.MANUFACTURER);
    }

    public static boolean isPad(List<String> padModels) {
        if (padModels != null && padModels.contains(android.os.Build.MODEL)) {
            return true;
        }
        Configuration config = Resources.getSystem().getConfiguration();
        return config.smallestScreenWidthDp >= 600;
    }

    public static boolean isTablet() {
        return isPad(null);
    }

    public static boolean isPhone() {
        return !isTablet();
    }
}
