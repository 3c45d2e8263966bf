package unnamed;

/**
 * The conference module's log, in the AV log under "mozi_conf".
 */
public final class ConfLogger {
    private ConfLogger() {
    }

    public static void i(String tag, String message) {
        AvLog.log("mozi_conf", tag, message);
    }

    public static void info(String tag, String message) {
        AvLog.log("mozi_conf", tag, message);
    }

    public static void log(String tag, String message) {
        AvLog.log("mozi_conf", tag, message);
    }
}
