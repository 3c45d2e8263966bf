/*
 * Gives the wall-clock time in milliseconds since the epoch.
 */
package unnamed;

/**
 * Time helpers.
 */
public final class TimeUtils {

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
