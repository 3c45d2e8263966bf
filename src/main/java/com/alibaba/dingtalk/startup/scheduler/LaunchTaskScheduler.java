package com.alibaba.dingtalk.startup.scheduler;

import android.util.Log;

import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.dingtalk.startup.task.ILaunchTask;
import com.alibaba.dingtalk.startup.task.TaskRunCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs a sync task on the calling thread and an async one on the launch thread pool. A task first
 * waits for the tasks it depends on that this scheduler was given before it. A task that throws is
 * logged and counts as done, so the others still run.
 */
public class LaunchTaskScheduler implements ILaunchTaskScheduler {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "launch-task");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final Map<String, CountDownLatch> done = new ConcurrentHashMap<>();

    @Override
    public void execute(final LaunchContext launchContext, final ILaunchTask task, final TaskRunCallback callback) {
        final CountDownLatch finished = new CountDownLatch(1);
        done.put(task.getName(), finished);
        Runnable run = new Runnable() {
            @Override
            public void run() {
                awaitDependencies(task);
                callback.onTaskBegin(task);
                long begin = System.currentTimeMillis();
                try {
                    task.run(launchContext);
                } catch (Throwable e) {
                    Log.e("launch", "task " + task.getName() + " failed", e);
                }
                try {
                    callback.onTaskFinish(task, System.currentTimeMillis() - begin);
                } finally {
                    finished.countDown();
                }
            }
        };
        if (task.isAsync()) {
            EXECUTOR.execute(run);
        } else {
            run.run();
        }
    }

    private void awaitDependencies(ILaunchTask task) {
        if (task.dependencyOn() == null) {
            return;
        }
        for (String dependency : task.dependencyOn()) {
            CountDownLatch latch = done.get(dependency);
            if (latch != null) {
                try {
                    latch.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
