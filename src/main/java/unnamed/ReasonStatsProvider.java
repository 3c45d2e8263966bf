package unnamed;

import android.os.Debug;

import java.util.HashMap;
import java.util.Map;

/**
 * Process statistics that point at a stall the main-thread records can't show: the runtime's
 * garbage collections, blocking ones above all. Only positive values are given.
 */
public final class ReasonStatsProvider {
    private static final String[] KEYS = {
            "art.gc.gc-count", "art.gc.gc-time", "art.gc.blocking-gc-count", "art.gc.blocking-gc-time"};

    public static Map<String, Long> getStats() {
        Map<String, Long> stats = new HashMap<>();
        for (String key : KEYS) {
            try {
                String value = Debug.getRuntimeStat(key);
                long number = value == null ? 0 : Long.parseLong(value.trim());
                if (number > 0) {
                    stats.put(key, number);
                }
            } catch (Throwable ignored) {
                // a missing or unreadable stat is left out
            }
        }
        return stats;
    }
}
