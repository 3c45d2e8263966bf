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
        int before = statistics.getRecords().size();
        Robolectric.buildActivity(LaunchHomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        List<Statistics.Record> records = statistics.getRecords();
        Statistics.Record summary = null;
        for (Statistics.Record record : records.subList(before, records.size())) {
            if ("launch".equals(record.module) && "dt-application".equals(record.point)) {
                summary = record;
            }
        }
        assertTrue(summary != null);
        assertTrue(summary.measures.containsKey("ANRCanaryInitTask"));
        assertTrue(summary.measures.containsKey("SPloadTask"));
        assertTrue(summary.measures.containsKey("LaunchApplication"));
        assertTrue(summary.measures.containsKey("SpMissFix"));
    }
}
