package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/**
 * Whether the camera starts with beautify on.
 */
public final class BeautifySettings {
    private BeautifySettings() {
    }

    public static boolean isDefaultOn() {
        return GaeaConfigInterface.getInstance().getBoolean("conf", "mozi_beautify_default_on_android", false);
    }
}
