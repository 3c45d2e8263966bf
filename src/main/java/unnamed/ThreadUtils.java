package unnamed;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.threadpool.Thread;

/**
 * Runs the conference module's background work on the shared thread pool.
 */
public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static void execute(Runnable runnable) {
        ((Thread) Doraemon.getArtifact("THREAD")).start(runnable);
    }
}
