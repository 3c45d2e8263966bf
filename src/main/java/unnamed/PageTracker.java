package unnamed;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;

import java.util.Map;

/** Page analytics: an event on a page, and an action taken in a dialog. */
public final class PageTracker {
    private PageTracker() {
    }

    public static void trackPageEvent(String pageName, String spmCnt, String event, Map<String, String> args) {
        ((Statistics) Doraemon.getArtifact("STATISTICS")).commitRateSuccess(pageName, event, spmCnt);
    }

    public static void trackAction(String action) {
        ((Statistics) Doraemon.getArtifact("STATISTICS")).commitRateSuccess("page_action", action, null);
    }
}
