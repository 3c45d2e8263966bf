package unnamed;

import android.os.Looper;

import com.alibaba.android.mozisdk.utils.DDLog;

/**
 * The conference module's soft assertions: a broken one is logged, and the caller goes on.
 */
public final class ConfAssert {
    private ConfAssert() {
    }

    /** Logs when the caller is not on the main thread. */
    public static void checkThread(String where) {
        check(Looper.myLooper() == Looper.getMainLooper(), where + ": not on the main thread");
    }

    public static void check(boolean condition, String message) {
        if (!condition) {
            DDLog.error("ConfAssert", message);
        }
    }
}
