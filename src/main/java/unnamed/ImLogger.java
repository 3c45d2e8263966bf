package unnamed;

/**
 * The IM module's log, to the "im" module of the app log.
 */
public final class ImLogger {

    private ImLogger() {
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

    public static void logMessage(String tag, String message) {
        log(tag, message);
    }

    public static void logObjects(String tag, Object... parts) {
        logTagged(tag, parts);
    }

    public static void logStrings(String tag, String... parts) {
        logTagged(tag, (Object[]) parts);
    }

    /** Logs the parts joined into one line. */
    public static void logParts(Object... parts) {
        log("", parts);
    }

    /** Logs the parts joined into one line under the tag. */
    public static void logTagged(String tag, Object... parts) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) {
            line.append(part);
        }
        log(tag, line.toString());
    }
}
