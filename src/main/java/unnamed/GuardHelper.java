package unnamed;

import android.os.Looper;

/** Guards for calls that must run on a given thread. */
public final class GuardHelper {
    private GuardHelper() {
    }

    public static void checkIsOnMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("must be called on the main thread");
        }
    }
}
