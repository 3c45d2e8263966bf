package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.wukong.Callback;

/**
 * Live tasks that answer later, on the main thread.
 */
public final class AsyncTaskRunner {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Hands the group lives that the hub holds to the callback, once the page's current work is done. */
    public static void run(Context context, final Callback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(LiveSessionHub.Holder.getInstance().liveSessions);
            }
        });
    }
}
