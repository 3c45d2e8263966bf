package unnamed;

/**
 * Conference user tracking: each named event goes to the UT tracker as a control hit.
 */
public final class TrackerUtils {
    private TrackerUtils() {
    }

    public static void track(String event) {
        SpmTracker.getInstance().ctrlClicked(event);
    }

    public static void trackPageEvent(String page, String event, java.util.Map<String, String> args) {
        PageTracker.trackPageEvent(page, null, event, args);
    }

    /** A member-menu action, tracked under the page the menu was opened from. */
    public static void track(String source, String event, java.util.Map<String, String> args) {
        trackPageEvent(source, event, args);
    }
}
