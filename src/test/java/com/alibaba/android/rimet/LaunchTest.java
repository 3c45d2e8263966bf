/*
 * Checks that the manifest's Application is LaunchApplication, and that LaunchHomeActivity,
 * started with a signed-in user, shows its window.
 */
package com.alibaba.android.rimet;

import static org.junit.Assert.assertTrue;

import com.alibaba.android.rimet.biz.LaunchHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void startOpensHome() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LaunchApplication);
        // the start's login state: user 1 is signed in
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferenceForAppStart", 0).edit().putLong("pref_user_id", 1L).commit();
        // setupActivity runs create, start and resume, so the decor view is attached and shown.
        LaunchHomeActivity activity = Robolectric.setupActivity(LaunchHomeActivity.class);
        assertTrue(activity.getWindow().getDecorView().isShown());
    }
}
