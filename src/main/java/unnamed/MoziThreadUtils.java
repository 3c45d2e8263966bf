package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

/**
 * Media client threads: posts to the main thread, and one shared background handler thread.
 */
public final class MoziThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static HandlerThread sHandlerThread;

    private MoziThreadUtils() {
    }

    public static synchronized HandlerThread getHandlerThread() {
        if (sHandlerThread == null) {
            sHandlerThread = new HandlerThread("mozi-worker");
            sHandlerThread.start();
        }
        return sHandlerThread;
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void schedule(Runnable task, long delay, TimeUnit unit) {
        MAIN.postDelayed(task, unit.toMillis(delay));
    }

    /** Runs the task on the shared background handler thread. */
    public static void execute(Runnable task) {
        new Handler(getHandlerThread().getLooper()).post(task);
    }
}
