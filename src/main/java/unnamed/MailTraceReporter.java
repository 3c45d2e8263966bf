package unnamed;

/**
 * Reports a mail login trace (module, code, message) to the log.
 */
public final class MailTraceReporter {

    public static void report(String module, String code, String message, Throwable error) {
        LogUtil.logAlert("trace", module, code, message, error);
    }
}
