package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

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
        assertEquals(5, LaunchConfig.getDeadLoopSample());
        prefs.edit().putInt("share_key_dead_loop_sample_android", 6).commit();
        assertEquals(5, LaunchConfig.getDeadLoopSample());
    }
}
