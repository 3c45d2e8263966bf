package unnamed;

/**
 * The IM engine's log, to the "im" module of the app log.
 */
public final class ImLog {

    private ImLog() {
    }

    public static void error(String tag, String message) {
        AvLog.log("im", tag, "[E] " + message);
    }
}
