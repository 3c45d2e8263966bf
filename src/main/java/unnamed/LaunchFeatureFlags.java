package unnamed;

import android.content.res.Configuration;
import android.os.Build;

/**
 * Device traits known at launch, before any remote config.
 */
public final class LaunchFeatureFlags {

    /**
     * Limiting the count needs NotificationManager.getActiveNotifications (API 23).
     */
    public static boolean isNotificationLimitSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isNotificationLimitAvailable() {
        return isNotificationLimitSupported();
    }

    /**
     * Launch features run in the main process only.
     */
    public static boolean isLaunchFeatureEnabled() {
        return ProcessUtils.isMainProcess();
    }

    public static boolean isTablet() {
        Configuration configuration = AppContextHolder.getInstance().getContext().getResources().getConfiguration();
        return configuration.smallestScreenWidthDp >= 600;
    }

    public static boolean isFoldable() {
        return AppContextHolder.getInstance().getContext().getPackageManager().hasSystemFeature("android.hardware.sensor.hinge_angle");
    }

    public static boolean isSamsung() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * MediaStore sorts by DATE_MODIFIED reliably from Android 10 (API 29).
     */
    public static boolean isImageModifyOrderSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
