/*
 * Pairs main-looper dispatch callbacks with a delayed runnable on a sub-thread handler. Each
 * dispatch start re-arms the check at the huge-task threshold and each dispatch end cancels it.
 * The check therefore fires only while one message has run past the threshold. start adds the
 * listener at most once per instance.
 */
package unnamed;

import android.os.Handler;

import com.alibaba.android.dingtalk.anrcanary.base.monitor.LooperMonitor;
import com.alibaba.android.dingtalk.anrcanary.lost.LostThreadDetectType;

/**
 * Watches each main-looper message: when one runs longer than the huge-task threshold, the
 * lost-thread detector looks, while it still runs, for threads that block it.
 */
public final class HugeTaskDetector {
    private final LostThreadDetector lostThreadDetector;
    private boolean started = false;

    private final Runnable hugeTaskCheck = new Runnable() {
        @Override
        public void run() {
            // This runs on the sub-thread handler, so detection happens while the main thread is
            // still busy with the long message.
            lostThreadDetector.startDetect(LostThreadDetectType.HUGE_TASK);
        }
    };

    private final LooperMonitor.LooperDispatchListener dispatchListener = new LooperMonitor.LooperDispatchListener() {
        @Override
        public void dispatchStart(String message) {
            Handler handler = ANRCanaryRuntime.getSubThreadHandler2();
            // Removing first keeps at most one pending check, timed from the latest dispatch
            // start.
            handler.removeCallbacks(hugeTaskCheck);
            handler.postDelayed(hugeTaskCheck, ANRCanaryRuntime.getHugeTaskMinDuration());
        }

        @Override
        public void dispatchEnd(String message) {
            ANRCanaryRuntime.getSubThreadHandler2().removeCallbacks(hugeTaskCheck);
        }
    };

    public HugeTaskDetector(LostThreadDetector lostThreadDetector) {
        this.lostThreadDetector = lostThreadDetector;
    }

    public synchronized void start() {
        // The synchronized flag makes repeated or concurrent start calls register the listener
        // only once.
        if (started) {
            return;
        }
        started = true;
        LooperMonitor.getInstance().addListener(dispatchListener);
    }
}
