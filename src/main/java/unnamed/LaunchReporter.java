package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.alibaba.dingtalk.startup.monitor.ILaunchReporter;

/**
 * Keeps the app's start time and reports launch summaries.
 */
public final class LaunchReporter implements ILaunchReporter {
    private static final LaunchReporter INSTANCE = new LaunchReporter();

    private long appStartTime = SystemClock.elapsedRealtime();

    public static LaunchReporter getInstance() {
        return INSTANCE;
    }

    public void markAppStart() {
        appStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public long getAppStartTimeBySystemClock() {
        return appStartTime;
    }

    @Override
    public void reportSummary(LaunchSummary summary) {
        Log.i("launch", summary.toString());
    }
}
