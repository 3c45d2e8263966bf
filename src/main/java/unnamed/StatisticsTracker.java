package unnamed;

import java.util.Map;

/**
 * The mail module's user events (page, event, arguments), to the log.
 */
public final class StatisticsTracker {

    public static void trackEvent(String event) {
        track(null, event, null);
    }

    public static void trackEvent(String page, String event, Map args) {
        track(page, event, args);
    }

    public static void track(String page, String event, Map args) {
        LogUtil.logDetail("event", page, event, args);
    }
}
