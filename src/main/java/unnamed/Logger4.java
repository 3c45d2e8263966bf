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

    /** Logs the parts joined into one line, e.g. log("code=", code, ",reason=", reason). */
    public static void log(String first, Object... rest) {
        StringBuilder line = new StringBuilder(String.valueOf(first));
        for (Object part : rest) {
            line.append(part);
        }
        AvLog.log("im", null, line.toString());
    }
}
