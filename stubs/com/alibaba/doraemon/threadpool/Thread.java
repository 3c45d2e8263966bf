// Stand-in for the Doraemon thread artifact ("THREAD"): a named handle that runs tasks on the library's shared
// pool of background threads, IMMEDIATE ones ahead of the queue.
package com.alibaba.doraemon.threadpool;

import com.alibaba.doraemon.Priority;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class Thread {

    private static final ExecutorService POOL = Executors.newFixedThreadPool(4, named("doraemon"));
    private static final ExecutorService IMMEDIATE = Executors.newCachedThreadPool(named("doraemon-now"));

    private final String name;
    private final Executor executor;
    private Priority priority = Priority.NORMAL;

    public Thread() {
        this("doraemon", null);
    }

    /** A handle whose tasks run on its own pool of that many threads; null shares the library's pool. */
    public Thread(String name, Executor executor) {
        this.name = name;
        this.executor = executor;
    }

    public static ThreadFactory named(final String name) {
        final AtomicInteger count = new AtomicInteger();
        return new ThreadFactory() {
            @Override
            public java.lang.Thread newThread(Runnable r) {
                java.lang.Thread t = new java.lang.Thread(r, name + "-" + count.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        };
    }

    public Thread setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public String getName() {
        return name;
    }

    /** Runs the task like start(task); the group name only labels it. */
    public void start(String group, Runnable task) {
        start(task);
    }

    public void start(Runnable task) {
        if (executor != null) {
            executor.execute(task);
        } else if (priority == Priority.IMMEDIATE) {
            IMMEDIATE.execute(task);
        } else {
            POOL.execute(task);
        }
    }
}
