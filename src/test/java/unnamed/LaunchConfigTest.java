/*
 * Checks LaunchConfig against the PreferenceForAppStart preferences and the general remote config.
 * A getter reads its share_key_ value once and then caches it, so later preference writes go
 * unseen. refreshAllAb copies remote values into those preferences, falls back to a default when a
 * value is not a number, and leaves a switch on when no remote value exists.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchConfigTest {

    @Test
    public void switchIsReadFromLaunchPrefsOnceThenCached() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PreferenceForAppStart", Context.MODE_PRIVATE);
        prefs.edit().putInt("share_key_dead_loop_sample_android", 5).commit();
        // The first read gives 5 from preferences; the second still gives the cached 5 after 6 is
        // written.
        assertEquals(5, LaunchConfig.getDeadLoopSample());
        prefs.edit().putInt("share_key_dead_loop_sample_android", 6).commit();
        assertEquals(5, LaunchConfig.getDeadLoopSample());
    }

    @Test
    public void refreshCopiesTheRemoteValueAndFallsBackOnANonNumber() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PreferenceForAppStart", Context.MODE_PRIVATE);
        try {
            GaeaConfigInterface.getInstance().updateString("general", "lwp_flow_control_sample_android", "500");
            // The remote 500 is stored under the same name with the share_key_ prefix.
            LaunchConfig.refreshAllAb();
            assertEquals(500, prefs.getInt("share_key_lwp_flow_control_sample_android", 0));
            GaeaConfigInterface.getInstance().updateString("general", "lwp_flow_control_sample_android", "abc");
            // abc is not a number, so the stored value becomes 3000 instead of staying at the
            // earlier 500.
            LaunchConfig.refreshAllAb();
            assertEquals(3000, prefs.getInt("share_key_lwp_flow_control_sample_android", 0));
        } finally {
            // Clearing the remote key keeps later refreshes, including those of other tests, from
            // seeing it.
            GaeaConfigInterface.getInstance().updateString("general", "lwp_flow_control_sample_android", null);
        }
    }

    @Test
    public void refreshWithoutARemoteValueKeepsTheCrashSilentInfoSwitchOn() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PreferenceForAppStart", Context.MODE_PRIVATE);
        LaunchConfig.refreshAllAb();
        // The default true would also pass if the key were absent, so this only proves the refresh
        // did not write false.
        assertTrue(prefs.getBoolean("share_key_crash_silent_info_enable_android", true));
    }
}
