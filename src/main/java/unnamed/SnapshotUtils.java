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
}
