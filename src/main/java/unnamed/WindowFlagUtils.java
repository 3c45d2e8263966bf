package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * Whether the magic window (an app split in two panes on a large screen) is on for this device: the session's
 * flags list the device models ("a;b") it is on for, "all" for every model.
 */
public final class WindowFlagUtils {
    private WindowFlagUtils() {
    }

    public static boolean isMagicWindowEnabled(Context context, String deviceFlags) {
        if (context == null || TextUtils.isEmpty(deviceFlags)) {
            return false;
        }
        String model = com.alibaba.wireless.security.aopsdk.replace.android.os.Build.getMODEL();
        for (String flag : deviceFlags.split(";")) {
            if ("all".equals(flag) || flag.equalsIgnoreCase(model)) {
                return true;
            }
        }
        return false;
    }
}
