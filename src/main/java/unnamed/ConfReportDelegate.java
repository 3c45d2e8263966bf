/*
 * Looks up the "STATISTICS" artifact on each call and commits the point as a success under "conf",
 * using the args map's text; with no artifact, nothing is committed.
 */
package unnamed;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;

import java.util.Map;

/**
 * Commits the conference module's reports to the statistics artifact.
 */
public class ConfReportDelegate {
    public void report(String point, Map<String, String> args) {
        Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        if (statistics != null) {
            statistics.commitRateSuccess("conf", point, String.valueOf(args));
        }
    }
}
