package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/**
 * Live numbers set by the config engine.
 */
public final class ConfigStore {

    /** One group page in this many is sampled for the abort rate; 100 when the config holds no valid bound. */
    public static int getSampleRateBound() {
        String value = GaeaConfigInterface.getInstance().getString("live_group_page_abort_sample_bound", "100");
        try {
            int bound = Integer.parseInt(value.trim());
            return bound > 0 ? bound : 100;
        } catch (RuntimeException e) {
            return 100;
        }
    }

    /** The replay's video and audio buffer counts, "video,audio"; empty when the config holds none. */
    public static String getBufferCountConfig() {
        return GaeaConfigInterface.getInstance().getString("live_playback_buffer_count", "");
    }
}
