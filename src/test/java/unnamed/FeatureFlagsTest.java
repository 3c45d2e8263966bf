/*
 * Checks how FeatureFlags decides whether the app was launched from the home screen. Starting the
 * launcher activity first counts as yes. Starting another activity first makes the answer no and
 * records that activity's class name in the reason. forgetEarlierLaunch resets the static launch
 * cache and state before each test, since static fields otherwise carry over between tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.rimet.biz.LaunchHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeatureFlagsTest {

    @Before
    public void forgetEarlierLaunch() {
        FeatureFlags.launchHomeCache = null;
        FeatureFlags.launchState = "not_can";
    }

    @Test
    public void launchThroughTheLauncherActivityIsFromHome() {
        Robolectric.buildActivity(LaunchHomeActivity.class).setup();
        assertTrue(FeatureFlags.isLaunchedFromHome());
        assertEquals("yes", FeatureFlags.launchReason);
    }

    @Test
    public void launchThroughAnotherActivityIsNotAndSaysWhich() {
        Robolectric.buildActivity(Activity.class).setup();
        Robolectric.buildActivity(LaunchHomeActivity.class).setup();
        assertFalse(FeatureFlags.isLaunchedFromHome());
        // The reason is the reset state, an underscore and the first started activity's class
        // name.
        assertEquals("not_can_android.app.Activity", FeatureFlags.launchReason);
    }
}
