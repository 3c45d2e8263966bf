/*
 * Checks that launch completes only once the main looper runs its queued work, so isLaunchDone
 * turns from false to true across one idle. The last record in the Doraemon STATISTICS artifact is
 * then expected at the process_tools point with errorCode processMain.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Its own sandbox (the stand-in's package instrumented), so the app starts as in a new process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.dingtalkbase.bizframework.ipc")
public class LaunchUtils2Test {

    @Test
    public void launchStartsTheServiceManagerFromTheMainLooper() {
        assertFalse(LaunchUtils2.isLaunchDone());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LaunchUtils2.isLaunchDone());
        // Only the last record is checked, since earlier steps of the launch may add records of
        // their own.
        List<Statistics.Record> records = ((Statistics) Doraemon.getArtifact("STATISTICS")).getRecords();
        Statistics.Record rate = records.get(records.size() - 1);
        assertEquals("process_tools", rate.point);
        assertEquals("processMain", rate.dimensions.get("errorCode"));
    }
}
