/*
 * Tests the SpMissFix idle work for a logged-in user. The auth preference "CS_IDX_VER" plus the
 * openId holds v1, while local storage "cs-idx-ver" holds v2. The first idle run adds no
 * statistics record. The second reports "fast_config_error" with arg "v2:v1" (local value, then
 * preference value) and leaves the preference at v1. With the "config_version_diff_opt_android"
 * flag on, a further run copies v2 into the preference, so the mismatch is only fixed while that
 * flag is set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.wukong.auth.AuthService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpMissFixTaskTest {

    private static Statistics.Record last(List<Statistics.Record> records) {
        return records.isEmpty() ? null : records.get(records.size() - 1);
    }

    @Test
    public void idleWorkReportsAVersionDifferenceAndFixesItWhenAllowed() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences auth = app.getSharedPreferences("au_preferences", Context.MODE_PRIVATE);
        // The preference key is suffixed with the openId returned by this login, so the same id
        // must be used to write and read it.
        long openId = AuthService.getInstance().login("+86-13800000042");
        // commit() writes synchronously, so the idle runs below see v1.
        auth.edit().putString("CS_IDX_VER" + openId, "v1").commit();
        LocalStorage.putString("cs-idx-ver", "v2");
        Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        IdleWorkRunner idleWork = StartupManager.getInstance().idleWorkRunner;
        LaunchContext launchContext = new LaunchContext(app);

        // The statistics keep only their latest records, so what a run added is told by the last one.
        Statistics.Record before = last(statistics.getRecords());
        idleWork.start(launchContext, null);
        Statistics.Record afterFirstRun = last(statistics.getRecords());
        idleWork.start(launchContext, null);
        Statistics.Record report = last(statistics.getRecords());
        // Identity checks on the last record tell whether a run added one: the first run adds
        // nothing, the second adds the report.
        assertSame(before, afterFirstRun);
        assertNotSame(afterFirstRun, report);
        assertEquals("fast_config_error", report.point);
        assertEquals("v2:v1", report.dimensions.get("arg"));
        assertEquals("v1", auth.getString("CS_IDX_VER" + openId, null));

        GaeaConfigInterface.getInstance().updateString("general", "config_version_diff_opt_android", "true");
        // The flag is reset in finally so a failing run does not leave it on for other tests.
        try {
            idleWork.start(launchContext, null);
        } finally {
            GaeaConfigInterface.getInstance().updateString("general", "config_version_diff_opt_android", null);
        }
        assertEquals("v2", auth.getString("CS_IDX_VER" + openId, null));
    }
}
