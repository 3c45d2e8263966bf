package unnamed;

/**
 * Clears what a replay leaves in the live statistics when it ends.
 */
public final class ReplayCleaner {

    public static void clear() {
        LiveCrashStatistician.putBoolean("type_in_float_window", false);
    }
}
