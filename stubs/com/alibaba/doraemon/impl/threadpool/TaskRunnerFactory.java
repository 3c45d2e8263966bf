// Stand-in for the Doraemon library's task runner: delayed tasks run on a Handler of the main looper.
package com.alibaba.doraemon.impl.threadpool;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public class TaskRunnerFactory {
    private static final TaskRunner RUNNER = new TaskRunner();

    public static TaskRunner getRunner() {
        return RUNNER;
    }

    public static class TaskRunner {
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        /** Runs task after delay; cancelling the returned future before then keeps it from running. */
        public Future<?> schedule(Runnable task, long delay, TimeUnit unit) {
            FutureTask<Void> future = new FutureTask<>(task, null);
            mHandler.postDelayed(future, unit.toMillis(delay));
            return future;
        }
    }
}
