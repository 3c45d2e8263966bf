/*
 * Exercises artifacts that Doraemon hands out by name: the statistics singleton, the event
 * butler's activity-bound callbacks, the navigator's rewriting of URL intents, and the lifecycle
 * monitor's foreground and background tracking. Each test fetches its artifact with getArtifact
 * and casts it to its type. Each test also runs on the Robolectric application that setUp stores
 * as Doraemon's static context.
 */
package com.alibaba.doraemon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.doraemon.eventbus.EventButler;
import com.alibaba.doraemon.lifecycle.APPStateListener;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;
import com.alibaba.doraemon.navigator.Navigator;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.wukong.Callback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DoraemonTest {

    @Before
    public void setUp() {
        // The field is static and shared by all tests, so it is set again before each one to give
        // the artifacts an application context.
        Doraemon.sContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void artifactsAreHandedOutByNameOnce() {
        Object statistics = Doraemon.getArtifact("STATISTICS");
        assertTrue(statistics instanceof Statistics);
        // A second lookup returns the same object, and an unknown name gives null rather than an
        // exception.
        assertSame(statistics, Doraemon.getArtifact("STATISTICS"));
        assertNull(Doraemon.getArtifact("NO_SUCH_ARTIFACT"));
    }

    @Test
    public void activityCallbacksAreDroppedOnceTheActivityIsGone() {
        EventButler butler = (EventButler) Doraemon.getArtifact("EVENTBUTLER");
        final List<String> got = new ArrayList<>();
        Callback<String> callback = new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                got.add(result);
            }

            @Override
            public void onException(String code, String reason) {
                got.add(code);
            }
        };
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // newCallback binds the callback to the activity: the success sent before finish is
        // delivered, and the exception sent after finish is dropped, which leaves one entry.
        Callback<String> wrapped = butler.newCallback(callback, Callback.class, controller.get());
        wrapped.onSuccess("first");
        controller.get().finish();
        wrapped.onException("late", "after finish");
        assertEquals(1, got.size());
        assertEquals("first", got.get(0));
    }

    @Test
    public void navigatorStartsTheRewrittenIntentOfTheUrl() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator navigator = (Navigator) Doraemon.getArtifact("NAVIGATOR");
        // The rewriter receives the intent built for the URL and may change it; here it adds
        // org_id 7, which is read back from the started intent, a VIEW intent pinned to this app's
        // package.
        navigator.from(activity).to("https://qr.dingtalk.com/pwd.html", intent -> intent.putExtra("org_id", 7L));
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://qr.dingtalk.com/pwd.html", started.getDataString());
        assertEquals(activity.getPackageName(), started.getPackage());
        assertEquals(7L, started.getLongExtra("org_id", 0));
        // a rewriter that drops the intent stops the navigation
        assertFalse(navigator.from(activity).to("https://qr.dingtalk.com/pwd.html", intent -> null));
        // The first started intent was already taken off the shadow's queue above, so null here
        // shows that the dropped navigation started nothing.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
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
        // After setup the activity is resumed, so the monitor reports it as the top foreground
        // activity and the listener has received one foreground event.
        assertSame(controller.get(), monitor.getForegroundTopActivity());
        // Pausing and stopping the only activity moves the app to the background and clears the
        // top activity, which adds exactly one background event after the foreground one.
        controller.pause().stop();
        assertTrue(monitor.isBackground());
        assertNull(monitor.getForegroundTopActivity());
        assertEquals(2, events.size());
        assertEquals("foreground", events.get(0));
        assertEquals("background", events.get(1));
    }
}
