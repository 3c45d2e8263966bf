package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** Feature switches of the photo picker, by key, from the "photokit" module of the remote config. */
public final class PhotoKitFeatureFlags {
    private PhotoKitFeatureFlags() {
    }

    public static boolean isEnabled(String key) {
        return GaeaConfigInterface.getInstance().getBoolean("photokit", key, false);
    }
}
