package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The handler that delayed view refreshes are posted to (the main thread's). */
public final class AsyncTaskExecutor {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private AsyncTaskExecutor() {
    }

    public static Handler getHandler() {
        return HANDLER;
    }
}
