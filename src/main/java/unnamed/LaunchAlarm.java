package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Map;

/**
 * Records the state of every thread when the launch took longer than the launch thread period,
 * if the "log threads during launch" switch is on.
 */
public final class LaunchAlarm {
    private static volatile LaunchAlarm sInstance;

    public final boolean enabled = FeatureFlags.isLaunchThreadLogEnabled();

    public static LaunchAlarm getInstance() {
        if (sInstance == null) {
            synchronized (LaunchAlarm.class) {
                if (sInstance == null) {
                    sInstance = new LaunchAlarm();
                }
            }
        }
        return sInstance;
    }

    /**
     * Dumping every thread is too heavy for a low-RAM device.
     */
    public static boolean isSupportedDevice() {
        ActivityManager am = (ActivityManager) AppContextHolder.getInstance().getContext().getSystemService(Context.ACTIVITY_SERVICE);
        return am != null && !am.isLowRamDevice();
    }

    void check(LaunchSummary summary) {
        if (summary == null || summary.launchCost <= LaunchConfig.getLaunchThreadPeriod()) {
            return;
        }
        StringBuilder sb = new StringBuilder("slow launch ").append(summary);
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            StackTraceElement[] stack = entry.getValue();
            sb.append('\n').append(entry.getKey().getName()).append(' ').append(entry.getKey().getState())
                    .append(stack.length > 0 ? " at " + stack[0] : "");
        }
        AvLog.log("launch", "LaunchAlarm", sb.toString());
    }
}
