package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/**
 * Whether the remote config lets a conference use cellular data beside Wi-Fi, for video or for audio.
 */
public final class CellularSettings {
    private CellularSettings() {
    }

    public static boolean isEnabled(boolean video) {
        return GaeaConfigInterface.getInstance().getBoolean("conf",
                video ? "enable_cellular_video_in_wifi_android" : "enable_cellular_audio_in_wifi_android", true);
    }
}
