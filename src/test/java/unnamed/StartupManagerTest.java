/*
 * Launches the home activity, drains the main looper and takes the newest launch summary record
 * from statistics. It expects a record not present before the launch whose measures include
 * timings for each listed startup task, SpMissFix among them.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.rimet.biz.LaunchHomeActivity;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartupManagerTest {

    @Test
    public void homeShownThenIdleReportsTheLaunchSummary() {
        Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        Statistics.Record before = lastSummary(statistics.getRecords());
        Robolectric.buildActivity(LaunchHomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The statistics keep only the latest records, so the new summary is found as the last one, not by position.
        Statistics.Record summary = lastSummary(statistics.getRecords());
        // The summary is compared by identity with the one found before launch, since an older
        // summary may still be held.
        assertTrue(summary != null && summary != before);
        assertTrue(summary.measures.containsKey("ANRCanaryInitTask"));
        assertTrue(summary.measures.containsKey("SPloadTask"));
        assertTrue(summary.measures.containsKey("LaunchApplication"));
        assertTrue(summary.measures.containsKey("SpMissFix"));
    }

    /**
     * Scans every record and keeps the last one with module "launch" and point "dt-application";
     * returns null when there is none.
     */
    private static Statistics.Record lastSummary(List<Statistics.Record> records) {
        Statistics.Record summary = null;
        for (Statistics.Record record : records) {
            if ("launch".equals(record.module) && "dt-application".equals(record.point)) {
                summary = record;
            }
        }
        return summary;
    }
}
