package unnamed;

/**
 * Multi-device login is for a tablet, which logs in beside the phone.
 */
public final class DeviceLoginUtils {

    public static boolean isMultiDeviceSupported() {
        return LaunchFeatureFlags.isTablet();
    }
}
