package unnamed;

/**
 * Log lines of the message transfer.
 */
public final class TransferTextUtils {

    private TransferTextUtils() {
    }

    /** The action with the thread it was logged on. */
    public static String buildLog(String action) {
        return "[" + Thread.currentThread().getName() + "] " + action;
    }
}
