/*
 * Forwards the mail screens' log calls to LogUtil, so each becomes one "CMail" line of
 * comma-joined parts, and error hands its Throwable on to be written by its stack.
 */
package unnamed;

/**
 * The mail screens' log; the same lines as {@link LogUtil}.
 */
public final class MailLogger {

    public static void log(Object... parts) {
        LogUtil.log(parts);
    }

    public static void info(String tag, String message) {
        LogUtil.log(tag, message);
    }

    public static void error(String tag, Throwable error) {
        LogUtil.error(tag, error);
    }

    public static void logRpcError(String api, String code, String message, Throwable error) {
        LogUtil.error(api, code, message, error);
    }
}
