/*
 * Base class for work repeated on a Handler. start posts checkRunnable after intervalMillis. Each
 * run calls check, then reposts itself while running is true. Subclasses supply check and may
 * override getHandler, which by default returns the runtime's sub-thread handler.
 */
package unnamed;

import android.os.Handler;

/**
 * 周期执行的任务
 *
 */
public abstract class PeriodicTask {
    protected final long intervalMillis;
    boolean running = false;

    /**
     * 需要定期执行的回调
     */
    final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {

            //执行check函数
            check();

            //在running状态下，需要继续调度下一次循环
            if (running) {
                // The repost happens only after check returns normally; a throwing check ends the
                // cycle.
                getHandler().postDelayed(checkRunnable, intervalMillis);
            }
        }
    };

    public PeriodicTask(long intervalMillis) {
        // 非正数时使用默认间隔
        if (intervalMillis <= 0) {
            // Example: 0 or -5 becomes 200 ms.
            intervalMillis = 200;
        }

        this.intervalMillis = intervalMillis;
    }

    protected Handler getHandler() {
        return ANRCanaryRuntime.getSubThreadHandler2();
    }

    /**
     * 需要周期执行的任务
     */
    public abstract void check();

    // 可能被并发调用，需要保证线程安全
    public void start() {
        // The lock plus the running flag make concurrent starts post only once. removeCallbacks
        // first drops any pending run, so only one chain exists.
        synchronized (this) {
            if (running) {
                return;
            }
            running = true;

            getHandler().removeCallbacks(checkRunnable);
            getHandler().postDelayed(checkRunnable, intervalMillis);
        }
    }
}
