/*
 * Every 2000 ms on the PeriodicTask handler, checks whether the monitored looper has been idle for
 * at least 2000 ms since its last dispatch ended. If so, it asks BarrierLeakChecker to verify with
 * 1000. dispatchListener keeps dispatchEndTime current; start must run for the listener to be
 * attached.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.android.dingtalk.anrcanary.base.log.ACLog;
import com.alibaba.android.dingtalk.anrcanary.base.monitor.LooperMonitor;

/**
 * Looper调度检查器
 *
 */
public final class LooperDispatchChecker extends PeriodicTask {
    /**
     * Holds -1 while a dispatch is in progress and the uptime of the last dispatch end otherwise.
     * It is 0 before any event arrives, so the first idle span equals the current uptime.
     */
    long dispatchEndTime;

    public LooperDispatchChecker() {
        super(2000);
    }

    private final LooperMonitor.LooperDispatchListener dispatchListener = new LooperMonitor.LooperDispatchListener() {
        @Override
        public void dispatchStart(String taskInfo) {
            dispatchEndTime = -1;
        }

        @Override
        public void dispatchEnd(String taskInfo) {
            dispatchEndTime = SystemClock.uptimeMillis();
        }
    };

    @Override
    public final void start() {
        super.start();
        LooperMonitor.a().a(dispatchListener);
    }

    @Override
    public final void check() {

        if (dispatchEndTime < 0) {
            CanaryUtils.isUnsupported();
            return;
        }

        // Example: last end at 10000 and now 11500 gives 1500, so the check is skipped; at 12500
        // the barrier check runs.
        long idleSpan = SystemClock.uptimeMillis() - dispatchEndTime;
        if (idleSpan < 2000) {
            CanaryUtils.isUnsupported();
            return;
        }

        // A throwable escaping check would skip PeriodicTask's repost and end the cycle, so it is
        // caught here.
        try {
            BarrierLeakChecker.getInstance().verifyBarrierLeak(1000);
        } catch (Throwable t) {
            ACLog.a(t.getLocalizedMessage(), t);
        }
    }
}
