/*
 * Tests how `MultiLWP` startup picks a mode. With the multi-process config switch on, the main
 * process starts and binds `PushCoreService` through a `ProcessAgent` and does not open its own
 * LWP connection. When multi mode is forbidden, startup falls back to one process and records
 * single mode. The push process's startup tasks kill it when single mode is set, and push-core
 * startup does nothing when run in the main process.
 */
package com.selrovel.protocol.multiprocess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.alibaba.dingtalk.startup.LaunchContext;
import com.selrovel.protocol.LwpStatics;
import com.selrovel.protocol.android.LWP;
import com.selrovel.protocol.ipc.IPCShareProxy;
import com.selrovel.protocol.multiprocess.service.PushCoreService;
import com.selrovel.protocol.util.NetworkUtils2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.util.Collections;

import unnamed.AliveTask;
import unnamed.AuthInitTask;

@RunWith(RobolectricTestRunner.class)
public class MultiLWPTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        LwpStatics.reset();
        app = RuntimeEnvironment.getApplication();
    }

    private void enableMultiProcess() {
        // Turns on the config switch that lets startup choose multi-process mode; the last test
        // does not call this.
        NetworkUtils2.putConfigs(Collections.singletonMap("lwp_support_multi_process_enable", "1"));
    }

    @Test
    public void withTheSwitchTheMainProcessStartsAndBindsThePushService() {
        enableMultiProcess();

        new AuthInitTask().run(new LaunchContext(app));
        // The startup work runs on the cache executor's looper, so it is drained before anything
        // is checked.
        shadowOf(IPCShareProxy.getCacheExecutor().getLooper()).idle();

        // In multi mode the main process talks through the agent and leaves `LWP` itself
        // uninitialised.
        assertFalse(LWP.isInitialized());
        assertTrue(IPCShareProxy.getLwpAgent() instanceof ProcessAgent);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PushCoreService.class.getName(), started.getComponent().getClassName());
        // The start intent carries the main process's pid under "m_pid" for the push service.
        assertEquals(Process.myPid(), started.getIntExtra("m_pid", -1));
    }

    @Test
    public void forbiddenMultiModeFallsBackToOneProcess() {
        enableMultiProcess();
        // Four invalid IPC counts are enough to forbid multi mode, as `MultiProcessUtilsTest`
        // checks, even with the switch on.
        for (int i = 0; i < 4; i++) {
            MultiProcessUtils.increaseIpcInvalidCount();
        }

        MultiLWP.initialize(app);

        assertTrue(LWP.isInitialized());
        // The fallback both initialises `LWP` locally and persists single mode.
        assertTrue(MultiProcessUtils.isSingleModeSet());
    }

    @Test
    public void pushProcessQuitsInSingleMode() {
        // Makes this process look like the ":push" process, both by its own name and in the
        // running-process list with the same pid.
        ShadowProcess.setProcessName(app.getPackageName() + ":push");
        ActivityManager.RunningAppProcessInfo push = new ActivityManager.RunningAppProcessInfo();
        push.processName = app.getPackageName() + ":push";
        push.pid = Process.myPid();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(push));
        MultiProcessUtils.setSingleMode(true);

        new AliveTask().run(new LaunchContext(app));

        // `AliveTask` in the push process ends that process when single mode is set.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void pushCoreIsNotStartedInTheMainProcess() {
        // The process keeps its default main name here, so `initializePushCore` neither kills it
        // nor installs an agent.
        MultiLWP.initializePushCore(app);

        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(null, IPCShareProxy.getLwpAgent());
    }
}
