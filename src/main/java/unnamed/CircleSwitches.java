package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/**
 * Switches of the circle's video pages, read from the config's "circle" module.
 */
public final class CircleSwitches {

    /** Whether a page opened into the video slip shows its config tips. */
    public static boolean isConfigTipsEnabled() {
        return GaeaConfigInterface.getBoolean(GaeaConfigInterface.getInstance(), "circle", "enable_kankan_config_tips_android", true);
    }
}
