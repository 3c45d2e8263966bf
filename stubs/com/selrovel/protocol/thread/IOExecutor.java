// Stand-in for the long-link SDK's IO executor: runs named tasks, optionally delayed, on one looper thread.
package com.selrovel.protocol.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class IOExecutor {

    private final Handler handler;

    public IOExecutor(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void post(Task task) {
        if (task != null) {
            handler.postDelayed(task, Math.max(0L, task.delay));
        }
    }

    public Looper getLooper() {
        return handler.getLooper();
    }

    public abstract static class Task implements Runnable {
        private final String name;
        private long delay;

        public Task(String name) {
            this.name = name;
        }

        public void setDelay(long delay) {
            this.delay = delay;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
