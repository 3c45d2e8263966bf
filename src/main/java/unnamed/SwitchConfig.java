package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** The light-app runtime's switches, read from the config's "lightapp" module (off unless set). */
public final class SwitchConfig {

    static final String MODULE = "lightapp";

    private SwitchConfig() {
    }

    public static boolean isEnabled(String key) {
        return GaeaConfigInterface.getInstance().getModuleBoolean(MODULE, key, false, true);
    }

    public static boolean isSwitchOn(String key) {
        return isEnabled(key);
    }
}
