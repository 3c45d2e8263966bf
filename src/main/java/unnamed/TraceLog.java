package unnamed;

/**
 * Trace lines of the conference module's start, in the conference log.
 */
public final class TraceLog {
    private TraceLog() {
    }

    public static void info(String tag, String message) {
        AvLog.log("mozi_trace", tag, message);
    }
}
