package unnamed;

import android.content.Context;

/**
 * The security context of a login request. The security SDK is not in this build: no user-action trace is
 * recorded, and the device token is the device id.
 */
public final class SecurityUtils {
    private SecurityUtils() {
    }

    public static String getUserAction() {
        return null;
    }

    public static String getUmidToken(Context context) {
        return DeviceUtils.getDeviceId();
    }
}
