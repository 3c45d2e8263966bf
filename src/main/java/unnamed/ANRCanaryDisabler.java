package unnamed;

import android.content.Context;
import android.os.Looper;

/**
 * Turns the ANR canary off where it can't work: its records rest on reading the main looper's
 * message queue.
 */
public final class ANRCanaryDisabler {

    /**
     * False without a config, or when the main message queue can't be read.
     */
    public static boolean isEnabled(Context context, ANRCanaryConfig config) {
        return context != null && config != null && CanaryUtils.getMessageQueue(Looper.getMainLooper()) != null;
    }

    /**
     * Disables the canary when the main message queue has become unreadable since init.
     */
    public static void disable() {
        if (!ANRCanary.disabled && CanaryUtils.getMessageQueue(Looper.getMainLooper()) == null) {
            ANRCanary.disabled = true;
        }
    }
}
