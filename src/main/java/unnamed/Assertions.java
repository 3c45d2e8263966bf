package unnamed;

/**
 * Soft assertions of the live module: a failed check and the traced steps are logged, nothing is thrown.
 */
public final class Assertions {

    public static void assertTrue(boolean condition, String message) {
        if (!condition) {
            LiveLogger.log("assert failed: ", message);
        }
    }

    public static void logEnter(String step) {
        LiveLogger.log("enter ", step);
    }

    public static void logSkip(String step) {
        LiveLogger.log("skip ", step);
    }
}
