package unnamed;

import com.alibaba.android.mozisdk.conf.beauty.BeautyFilterConfigService;

/**
 * Whether a beauty filter config turns the filter on.
 */
public final class BeautyFilterUtils {
    private BeautyFilterUtils() {
    }

    public static boolean isEnabled(BeautyFilterConfigService.BeautyFilterConfig config) {
        return config != null && config.enabled;
    }
}
