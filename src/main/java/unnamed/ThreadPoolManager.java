/*
 * Hands out one lazily created Executor per ThreadPriority, each backed by its own cached thread
 * pool that makes threads as tasks need them.
 */
package unnamed;

import com.alibaba.alimei.sdk.threadpool.ThreadPriority;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The mail module's background threads, one pool per priority.
 */
public final class ThreadPoolManager {
    private static final Executor[] EXECUTORS = new Executor[ThreadPriority.values().length];

    public static final class Executor {
        private final ExecutorService pool = Executors.newCachedThreadPool();

        public void start(Runnable task) {
            pool.execute(task);
        }
    }

    /**
     * Synchronized so that two first callers for the same priority cannot each create and store a
     * separate Executor. The slot is the priority's ordinal, and the array is sized to the enum.
     */
    public static synchronized Executor getExecutor(ThreadPriority priority) {
        if (EXECUTORS[priority.ordinal()] == null) {
            EXECUTORS[priority.ordinal()] = new Executor();
        }
        return EXECUTORS[priority.ordinal()];
    }
}
