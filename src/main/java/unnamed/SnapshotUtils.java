package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.mozisdk.conf.IConfSession;

/**
 * Which conference features a session uses, from the "conf" remote switches.
 */
public final class SnapshotUtils {
    private SnapshotUtils() {
    }

    public static boolean isFocusManagerSupported(IConfSession session) {
        return session != null
                && GaeaConfigInterface.getInstance().getBoolean("conf", "conf_focus_manager_supported_android", false);
    }

    /** Whether the session takes the server's snapshot commands of a group photo. */
    public static boolean isSnapshotEnabled(IConfSession session) {
        return session != null
                && GaeaConfigInterface.getInstance().getBoolean("conf", "conf_group_photo_snapshot_enabled_android", false);
    }
}
