package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs its work on the main thread once a second between start() and stop().
 */
public final class TaskLooper {

    static final long PERIOD_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick;

    public TaskLooper(final Runnable work) {
        this.tick = new Runnable() {
            @Override
            public void run() {
                work.run();
                handler.postDelayed(this, PERIOD_MS);
            }
        };
    }

    public void start() {
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
