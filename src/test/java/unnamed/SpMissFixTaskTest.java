package unnamed;

import static org.junit.Assert.assertEquals;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpMissFixTaskTest.SignedIn.class, instrumentedPackages = "com.alibaba.wukong.auth")
public class SpMissFixTaskTest {

    /** The sign-in stand-in has no one signed in; this test signs user 42 in. */
    @Implements(AuthService.class)
    public static class SignedIn {
        @Implementation
        public boolean isLogin() {
            return true;
        }

        @Implementation
        public long getOpenId() {
            return 42L;
        }
    }

    @Test
    public void idleWorkReportsAVersionDifferenceAndFixesItWhenAllowed() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences auth = app.getSharedPreferences("au_preferences", Context.MODE_PRIVATE);
        auth.edit().putString("CS_IDX_VER42", "v1").commit();
        LocalStorage.putString("cs-idx-ver", "v2");
        Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        IdleWorkRunner idleWork = StartupManager.getInstance().idleWorkRunner;
        LaunchContext launchContext = new LaunchContext(app);

        int before = statistics.getRecords().size();
        idleWork.start(launchContext, null);
        int afterFirstRun = statistics.getRecords().size();
        idleWork.start(launchContext, null);
        List<Statistics.Record> records = statistics.getRecords();
        assertEquals(before, afterFirstRun);
        assertEquals(afterFirstRun + 1, records.size());
        Statistics.Record report = records.get(records.size() - 1);
        assertEquals("fast_config_error", report.point);
        assertEquals("v2:v1", report.dimensions.get("arg"));
        assertEquals("v1", auth.getString("CS_IDX_VER42", null));

        GaeaConfigInterface.getInstance().updateString("general", "config_version_diff_opt_android", "true");
        try {
            idleWork.start(launchContext, null);
        } finally {
            GaeaConfigInterface.getInstance().updateString("general", "config_version_diff_opt_android", null);
        }
        assertEquals("v2", auth.getString("CS_IDX_VER42", null));
    }
}
