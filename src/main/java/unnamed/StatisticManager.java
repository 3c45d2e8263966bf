/*
 * Builds statistic ids from a name and a shared counter. It reports each id's outcome to the
 * Doraemon statistics artifact under module "identify", grouped by the name recovered from the id.
 * StatsReporter draws its ids from here too.
 */
package unnamed;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;

import java.util.concurrent.atomic.AtomicLong;

/** Ids for identification and verification statistics ("name#n"), and their outcome under that name. */
public final class StatisticManager {
    private static final StatisticManager INSTANCE = new StatisticManager();
    private final AtomicLong sequence = new AtomicLong();

    public static StatisticManager getInstance() {
        return INSTANCE;
    }

    public String genStatisticId(String name) {
        // incrementAndGet keeps ids unique across threads, and the first one is "name#1".
        return name + "#" + sequence.incrementAndGet();
    }

    static String nameOf(String statisticId) {
        // This splits at the first '#', so "scan#3" gives "scan". Without a '#' the whole id is
        // used, and null yields "null".
        int hash = statisticId == null ? -1 : statisticId.indexOf('#');
        return hash < 0 ? String.valueOf(statisticId) : statisticId.substring(0, hash);
    }

    public void commitSuccess(String statisticId) {
        ((Statistics) Doraemon.getArtifact("STATISTICS")).commitRateSuccess("identify", nameOf(statisticId), statisticId);
    }

    public void commitFailed(String message, String statisticId) {
        ((Statistics) Doraemon.getArtifact("STATISTICS")).commitRateFail("identify", nameOf(statisticId), statisticId, null, message);
    }
}
