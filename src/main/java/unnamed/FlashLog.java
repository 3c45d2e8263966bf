package unnamed;

/**
 * Log of the flash conference, in the conference module's log.
 */
public final class FlashLog {
    private FlashLog() {
    }

    public static void info(String tag, String message) {
        AvLog.log("flash_conf", tag, message);
    }
}
