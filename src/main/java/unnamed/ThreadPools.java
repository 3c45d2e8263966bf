package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The IM module's background pool.
 */
public final class ThreadPools {

    private static final ThreadPools INSTANCE = new ThreadPools();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ThreadPools() {
    }

    public static ThreadPools getInstance() {
        return INSTANCE;
    }

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }

    /** The pool that background work (merges, saves) runs on. */
    public ExecutorService backgroundExecutor() {
        return EXECUTOR;
    }
}
