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

    /** The parts joined into one info line. */
    public static void info(String tag, Object... parts) {
        AvLog.log("im", tag, join(parts));
    }

    public static void log(String tag, Object... parts) {
        info(tag, parts);
    }

    public static void logTo(ModuleLogger logger, Object... parts) {
        logger.info(join(parts));
    }

    private static String join(Object[] parts) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) {
            line.append(part);
        }
        return line.toString();
    }
}
