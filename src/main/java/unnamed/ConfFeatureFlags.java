package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/**
 * Feature switches of the conference screens from the "conf" module of the remote config.
 */
public final class ConfFeatureFlags {
    private ConfFeatureFlags() {
    }

    public static boolean isMagicWindowSupported() {
        return GaeaConfigInterface.getInstance().getBoolean("conf", "conf_magic_window_supported_android", false);
    }
}
