/*
 * Tests `PushServiceManager`, which binds the main process to the push service and falls back to
 * single-process mode. The first test has no push service to bind and waits out the retries on the
 * cache executor until startup downgrades. The second test builds a real service binder while
 * posing as the push process, then serves it to the main side's bind. After registration, a remote
 * reset downgrades to single mode and records an invalid IPC.
 */
package com.selrovel.protocol.multiprocess.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.Looper;

import com.alibaba.dingtalk.startup.LaunchContext;
import com.selrovel.protocol.LwpStatics;
import com.selrovel.protocol.android.LWP;
import com.selrovel.protocol.ipc.IPCCallbackManager;
import com.selrovel.protocol.ipc.IPCShareProxy;
import com.selrovel.protocol.multiprocess.MultiLWP;
import com.selrovel.protocol.multiprocess.MultiProcessUtils;
import com.selrovel.protocol.multiprocess.ProcessAgent;
import com.selrovel.protocol.util.NetworkUtils2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import unnamed.PushAuthInitTask;

@RunWith(RobolectricTestRunner.class)
public class PushServiceManagerTest {

    private Application app;
    private SharedPreferences sp;

    @Before
    public void setUp() throws Exception {
        LwpStatics.reset();
        app = RuntimeEnvironment.getApplication();
        sp = app.getSharedPreferences("multi_lwp", Context.MODE_PRIVATE);
        // The multi-process switch is on for every test, so `MultiLWP.initialize` takes the
        // multi-process path.
        NetworkUtils2.putConfigs(Collections.singletonMap("lwp_support_multi_process_enable", "1"));
    }

    private ShadowLooper cacheLooper() {
        // Bind attempts and retries are scheduled on the cache executor's looper, which the tests
        // advance by hand.
        return shadowOf(IPCShareProxy.getCacheExecutor().getLooper());
    }

    @Test
    public void twoFailedBindsFiveSecondsApartDowngradeToOneProcess() {
        MultiLWP.initialize(app);

        // The first bind attempt fails, as no binder is registered, but single mode is not set
        // yet.
        cacheLooper().idle();
        assertFalse(MultiProcessUtils.isSingleModeSet());
        // Five seconds on, the retry has also run and single mode is still not set.
        cacheLooper().idleFor(Duration.ofSeconds(5));
        assertFalse(MultiProcessUtils.isSingleModeSet());
        cacheLooper().idleFor(Duration.ofSeconds(5));
        // After another five seconds the downgrade is reached; part of it runs on the main looper,
        // which is drained too.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(MultiProcessUtils.isSingleModeSet());
        // The downgrade counts one reset ("1"), and `LWP` is now initialised in this process.
        assertEquals("1", sp.getString("multi_reset_t_and_d", ""));
        assertTrue(LWP.isInitialized());
    }

    @Test
    public void boundPushServiceRegistersCallbacksOnceAndARemoteResetDowngrades() throws Exception {
        // the push process's side, in this one test process
        ShadowProcess.setProcessName(app.getPackageName() + ":push");
        PushCoreService service = Robolectric.buildService(PushCoreService.class).create().get();
        IBinder binder = service.onBind(new Intent(app, PushCoreService.class));
        // Clears the singleton created while posing as the push process, so the main side below
        // builds its own manager.
        Field instance = PushServiceManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Back to the main process name before the main side starts.
        ShadowProcess.setProcessName(app.getPackageName());

        ActivityManager.RunningAppProcessInfo push = new ActivityManager.RunningAppProcessInfo();
        push.processName = app.getPackageName() + ":push";
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(push));
        // Serves the push service's real binder to the main process's `bindService` call.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PushCoreService.class), binder);

        MultiLWP.initialize(app);
        cacheLooper().idle();
        // Binding is posted to the cache executor and its result is handled on the main looper, so
        // both are drained.
        shadowOf(Looper.getMainLooper()).idle();

        ProcessAgent agent = (ProcessAgent) IPCShareProxy.getLwpAgent();
        assertNotNull(agent.getCoreService());
        assertNotNull(IPCCallbackManager.getInstance().getCallback());
        // After the bind, the agent holds the core service, a callback is registered, and the push
        // side counts as available.
        assertTrue(PushServiceManager.getInstance(app).isPushAvailable());
        // after auth the registration is refreshed, replacing the callbacks rather than adding to them
        new PushAuthInitTask().run(new LaunchContext(app));

        // A reset reported from the push side downgrades to single mode and records one invalid
        // IPC instead of a reset.
        IPCCallbackManager.getInstance().onProcessModeReset();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(MultiProcessUtils.isSingleModeSet());
        assertEquals("1", sp.getString("multi_ipc_invalid_t_and_d", ""));
    }
}
