package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/**
 * Gray switches of the conference module, read from the "conf" module of the remote config.
 */
public final class GrayHelper {
    private static final GrayHelper INSTANCE = new GrayHelper();

    private GrayHelper() {
    }

    public static GrayHelper getInstance() {
        return INSTANCE;
    }

    public static boolean isEnabled(String key, boolean defaultValue) {
        return GaeaConfigInterface.getInstance().getBoolean("conf", key, defaultValue);
    }
}
