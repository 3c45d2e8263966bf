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

    /** Logs when the caller is not on the UI thread. */
    public static void assertUiThread() {
        checkThread("assertUiThread");
    }

    /** Logs an exception the caller caught and went on from. */
    public static void report(Throwable e) {
        DDLog.error("ConfAssert", String.valueOf(e));
    }
}
