package unnamed;

import java.util.Map;

/**
 * The circle's custom events, sent through the base library's tracker.
 */
public final class UtStatistics {

    private static final UtStatistics INSTANCE = new UtStatistics();

    public static UtStatistics getInstance() {
        return INSTANCE;
    }

    public void sendEvent(String event, Map<String, String> params) {
        SpmTracker.getInstance().customEvent("Page_kankan", event, params);
    }
}
