package com.alibaba.doraemon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.doraemon.lifecycle.APPStateListener;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;
import com.alibaba.doraemon.statistics.Statistics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DoraemonTest {

    @Before
    public void setUp() {
        Doraemon.sContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void artifactsAreHandedOutByNameOnce() {
        Object statistics = Doraemon.getArtifact("STATISTICS");
        assertTrue(statistics instanceof Statistics);
        assertSame(statistics, Doraemon.getArtifact("STATISTICS"));
        assertNull(Doraemon.getArtifact("NO_SUCH_ARTIFACT"));
    }

    @Test
    public void lifecycleTellsForegroundAndBackground() {
        LifecycleMonitor monitor = (LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE");
        final List<String> events = new ArrayList<>();
        monitor.registerAppStateListener(new APPStateListener() {
            @Override
            public void onEnterForeground() {
                events.add("foreground");
            }

            @Override
            public void onEnterBackground() {
                events.add("background");
            }
        });
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertSame(controller.get(), monitor.getForegroundTopActivity());
        controller.pause().stop();
        assertTrue(monitor.isBackground());
        assertNull(monitor.getForegroundTopActivity());
        assertEquals(2, events.size());
        assertEquals("foreground", events.get(0));
        assertEquals("background", events.get(1));
    }
}
