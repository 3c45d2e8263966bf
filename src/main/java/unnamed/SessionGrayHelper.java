package unnamed;

import com.alibaba.android.mozisdk.SessionConfig;

/**
 * A session's gray switches for its media quality and its business features.
 */
public final class SessionGrayHelper {
    private SessionGrayHelper() {
    }

    public static boolean isHighQualityEnabled(SessionConfig config) {
        return config != null && config.getProperty(SessionConfig.GrayKey.MULTI_STREAM_ENABLED);
    }

    public static boolean isFeatureEnabled(SessionConfig config) {
        return config != null && config.getProperty(SessionConfig.GrayKey.BIZ_FUNCTION_CONTROL_ENABLE);
    }
}
