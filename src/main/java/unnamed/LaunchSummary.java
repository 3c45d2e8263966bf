/*
 * Builds one snapshot of a launch by merging the per-stage cost maps it is given and taking the
 * elapsed time since the app start LaunchReporter holds.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One launch: the cost of each stage and task, and the time from the app's start to the summary.
 */
public final class LaunchSummary {
    public final String name;
    public final long launchCost;
    /**
     * Insertion order is kept, so toString lists costs in the order the stage maps supplied them.
     */
    public final Map<String, Long> costs = new LinkedHashMap<>();

    private LaunchSummary(String name, long launchCost) {
        this.name = name;
        this.launchCost = launchCost;
    }

    @SafeVarargs
    public static LaunchSummary create(String name, Map<String, Long>... statistics) {
        // For example, start 1000 ms and now 3500 ms gives launchCost 2500.
        LaunchSummary summary = new LaunchSummary(name,
                android.os.SystemClock.elapsedRealtime() - LaunchReporter.getInstance().getAppStartTimeBySystemClock());
        for (Map<String, Long> stage : statistics) {
            // Each map is locked while it is copied, so a writer locking the same map cannot
            // change it mid-copy. A later map's value wins for a key that appears twice.
            synchronized (stage) {
                summary.costs.putAll(stage);
            }
        }
        return summary;
    }

    @Override
    public String toString() {
        return name + " launchCost=" + launchCost + " " + costs;
    }
}
