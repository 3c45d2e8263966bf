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
        LaunchHomeActivity activity = Robolectric.setupActivity(LaunchHomeActivity.class);
        assertTrue(activity.getWindow().getDecorView().isShown());
    }
}
