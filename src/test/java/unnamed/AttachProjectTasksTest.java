/*
 * Checks the order in which the attach-stage startup project registers its tasks. The
 * application's own start must have registered exactly the listed tasks, in list order. A fresh
 * project started with the crash-health switch on must append OpenHealthTask after them. The
 * switch is cleared in finally because the config instance is shared with other tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.dingtalk.startup.LaunchContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AttachProjectTasksTest {
    /**
     * Position matters, because the assertions compare whole lists; a task registered anywhere
     * else fails both tests.
     */
    private static final List<String> TASKS = Arrays.asList("SPloadTask", "ConfigTask", "DingTalkBaseTask", "HealthTask",
            "UserTrackTask", "DoraemonTask", "PreLoginGaeaInitTask", "DingTalkFrameworkTask", "BundleFrameworkTask",
            "MobanTask", "SecurityGuardTask", "SecurityGuardPluginPreloadTask", "LocationInitTask", "DBTask", "WKTask",
            "AliveTask", "ServerInfoTask", "SyncTask", "SyncTaskV2", "AuthInitTask", "PushAuthInitTask", "IMEngineTask",
            "GaeaInterfaceInitTask", "MessageMultiDBTask", "LaunchStatisticTask", "MediaCoreTask", "MonitorInitTask",
            "AbortCrashFixTask", "LoadLibraryTask", "EmojInitTask", "DingtalkUITask", "TaoBaoNetworkInitTask",
            "TelephonyApiInitTask", "McsRemoteInitTask");

    @Test
    public void applicationRunsTheTasksInRegistrationOrder() {
        // The comparison relies on statistics keeping its keys in registration order.
        assertEquals(TASKS, new ArrayList<>(StartupManager.getInstance().pendingWorkC.statistics.keySet()));
    }

    @Test
    public void openHealthTaskJoinsWhenItsSwitchIsOn() {
        GaeaConfigInterface.getInstance().updateString("general", "is_crash_health_open_enable_android", "true");
        try {
            AttachProjectTasks project = new AttachProjectTasks();
            // Only the fresh project started here sees the switch, since the application's own
            // project was started before it was set.
            project.start(new LaunchContext(RuntimeEnvironment.getApplication()), null);
            List<String> expected = new ArrayList<>(TASKS);
            expected.add("OpenHealthTask");
            assertEquals(expected, new ArrayList<>(project.statistics.keySet()));
        } finally {
            GaeaConfigInterface.getInstance().updateString("general", "is_crash_health_open_enable_android", null);
        }
    }
}
