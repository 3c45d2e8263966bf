/*
 * Checks FatigueDialogManager's daily show limit for full-screen spaces. With a config allowing
 * two shows a day for FULL_SPLASH, the first recorded show leaves the space usable. The second
 * marks it fatigued, stores the count in the default shared preferences under the user id, and
 * reports a monitor event naming the shown object. An object flagged IGNORE_FATIGUE_RULE is exempt
 * from the limit. The manager's work runs on the framework's IO pool, so the test waits for that
 * pool after each call that queues work.
 */
package com.alipay.android.phone.businesscommon.advertisement.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.wukong.auth.AuthService;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.antevent.AntEvent;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.ThreadPoolExecutor;

@RunWith(RobolectricTestRunner.class)
public class FatigueDialogManagerTest {

    @Test
    public void aFullScreenSpaceIsFatiguedAfterItsDailyShowsAndTheCountIsKeptPerUser() throws Exception {
        ConfigService config = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());
        // A single rule allows 2 shows within 1 day for the listed full-screen space code.
        config.saveConfig("CDP_FULL_USER_SHOW_FATIGUE",
                "{\"fullSpaceCodes\":\"FULL_SPLASH\",\"fullGlobalShowFatigue\":[{\"day\":1,\"showTimes\":2}]}");
        long userId = AuthService.getInstance().login("+86-13800000007");
        FatigueDialogManager manager = FatigueDialogManager.getInstance();
        manager.scheduleRefresh();
        awaitAdWork();
        SpaceInfo space = new SpaceInfo();
        space.spaceCode = "FULL_SPLASH";
        SpaceObjectInfo object = new SpaceObjectInfo();
        object.objectId = "o9";
        space.spaceObjectList = Collections.singletonList(object);
        manager.recordShow(space);
        awaitAdWork();
        // One show out of two allowed: not yet fatigued.
        assertFalse(manager.isFatigued(space));
        manager.recordShow(space);
        awaitAdWork();
        // The counts live in the app's default preferences file, named after the package name plus
        // _preferences, and are keyed by the user id.
        String prefs = RuntimeEnvironment.getApplication().getPackageName() + "_preferences";
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences(prefs, 0).getString(String.valueOf(userId), "")
                .contains("\"showTimes\":2"));
        assertTrue(manager.isFatigued(space));
        // The last monitor report is the fatigue event; its second element is the AntEvent
        // carrying the event id and the shown object's id.
        Object[] event = LoggerFactory.getMonitorLogger().reports.get(LoggerFactory.getMonitorLogger().reports.size() - 1);
        assertEquals("1020179", ((AntEvent) event[1]).eventId);
        assertEquals("o9", ((AntEvent) event[1]).extParams.get("object_id"));

        // The flag in the object's bizExtInfo bypasses the limit even though the count has been
        // reached.
        object.bizExtInfo = Collections.singletonMap("IGNORE_FATIGUE_RULE", "true");
        assertFalse(manager.isFatigued(space));
        config.saveConfig("CDP_FULL_USER_SHOW_FATIGUE", null);
    }

    /**
     * Returns once the IO pool looks idle on two checks in a row, or after 500 rounds of 10 ms,
     * whichever comes first.
     */
    private static void awaitAdWork() throws InterruptedException {
        ThreadPoolExecutor pool = ((TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(TaskScheduleService.ScheduleType.IO);
        // A task a worker has just taken from the queue is briefly counted nowhere, so the pool must look idle twice.
        for (int i = 0, idle = 0; i < 500 && idle < 2; i++) {
            Thread.sleep(10);
            // Idle means an empty queue, no active worker, and as many completed tasks as
            // submitted; any busy check resets the run to zero.
            idle = pool.getQueue().isEmpty() && pool.getActiveCount() == 0
                    && pool.getCompletedTaskCount() == pool.getTaskCount() ? idle + 1 : 0;
        }
    }
}
