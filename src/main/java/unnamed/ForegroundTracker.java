/*
 * Accumulates how long the app has spent in the background. The caller must register
 * lifecycleCallbacks. Every resume or stop posts checkRunnable to the main looper. checkRunnable
 * compares ActivityTracker's foreground state with this object's state, and on a change either
 * stamps backgroundSince or adds the elapsed uptime to foregroundMillis. The fields are public and
 * are written only from the main-thread runnable.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 前后台耗时跟踪器
 *
 */
public final class ForegroundTracker {
    public long foregroundMillis = 0; //回到前台时累加的后台时长

    public long backgroundSince = 0; //进入后台的时刻，0表示处于前台

    public long pendingMillis = 0;

    public long tickMillis = 0;

    public boolean isForeground() {
        return backgroundSince <= 0;
    }

    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable checkRunnable = new Runnable() {
            @Override
            public void run() {
                boolean currentIsForeground = ActivityTracker.isForeground();
                //未发生状态切换，忽略
                if (currentIsForeground == isForeground()) {
                    return;
                }

                // When unsupported, the state is not updated, so the next posted check sees the
                // same mismatch again.
                if (CanaryUtils.isUnsupported()) {
                    return;
                }

                //后台转前台
                if (currentIsForeground) {
                    // Example: entering the background at uptime 50000 and returning at 53000 adds
                    // 3000.
                    foregroundMillis += SystemClock.uptimeMillis() - backgroundSince;
                    backgroundSince = 0;
                } else {
                    backgroundSince = SystemClock.uptimeMillis();
                }
            }
        };

        @Override
        public void onActivityResumed(Activity activity) {
            // Removing before posting merges bursts of lifecycle events into a single check. That
            // check runs after the current callback returns, not inside it.
            handler.removeCallbacks(checkRunnable);
            handler.post(checkRunnable);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            handler.removeCallbacks(checkRunnable);
            handler.post(checkRunnable);
        }

        //忽略的事件

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    };
}
