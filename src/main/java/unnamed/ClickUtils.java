package unnamed;

import android.os.SystemClock;

/**
 * Drops a tap that follows the previous accepted one too closely (a double tap on a switch).
 */
public final class ClickUtils {
    private static final long MIN_INTERVAL_MS = 500L;
    private static long lastClickTime;

    private ClickUtils() {
    }

    public static synchronized boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        if (lastClickTime != 0L && now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
