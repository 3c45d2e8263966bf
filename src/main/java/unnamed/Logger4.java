package unnamed;

/**
 * The IM module's log, to the "im" module of the app log.
 */
public final class Logger4 {

    private Logger4() {
    }

    public static void log(String tag, String message) {
        AvLog.log("im", tag, message);
    }
}
