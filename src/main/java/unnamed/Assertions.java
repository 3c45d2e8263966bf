package unnamed;

/**
 * Soft assertions of the live module: a failed check and the traced steps are logged, nothing is thrown.
 */
public final class Assertions {

    public static void assertTrue(boolean condition, String message) {
        if (!condition) {
            Logger3.log("assert failed: ", message);
        }
    }

    public static void logEnter(String step) {
        Logger3.log("enter ", step);
    }

    public static void logSkip(String step) {
        Logger3.log("skip ", step);
    }
}
