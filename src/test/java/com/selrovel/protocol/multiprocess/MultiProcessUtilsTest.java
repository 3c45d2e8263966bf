/*
 * Tests the persisted counters that decide whether multi-process mode is forbidden. The counters
 * are kept in the "multi_lwp" SharedPreferences, and the test reads them there directly to check
 * their stored form. Resets only count toward a ban in single mode. A ban is written as the count
 * plus a time stamp and lapses once that stamp is old enough. Four invalid IPC calls forbid multi
 * mode on their own.
 */
package com.selrovel.protocol.multiprocess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.selrovel.protocol.LwpStatics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MultiProcessUtilsTest {

    private Application app;
    private SharedPreferences sp;

    @Before
    public void setUp() throws Exception {
        LwpStatics.reset();
        app = RuntimeEnvironment.getApplication();
        // The same preferences file `MultiProcessUtils` writes, opened here only to inspect or
        // plant raw records.
        sp = app.getSharedPreferences("multi_lwp", Context.MODE_PRIVATE);
    }

    @Test
    public void threeResetsInSingleModeForbidMultiModeUntilCleared() {
        MultiProcessUtils.setSingleMode(true);
        MultiProcessUtils.increaseResetCount();
        MultiProcessUtils.increaseResetCount();
        assertFalse(MultiProcessUtils.isMultiForbidden());
        // Below three resets the record holds just the count, with no time stamp: two calls store
        // "2".
        assertEquals("2", sp.getString("multi_reset_t_and_d", ""));

        MultiProcessUtils.increaseResetCount();
        // The third reset in single mode turns the record into "3:" followed by a time stamp, and
        // that form is what forbids multi mode.
        assertTrue(sp.getString("multi_reset_t_and_d", "").startsWith("3:"));
        assertTrue(MultiProcessUtils.isMultiForbidden());

        MultiProcessUtils.clearResetRecord();
        assertFalse(MultiProcessUtils.isMultiForbidden());
    }

    @Test
    public void resetsWithoutSingleModeDoNotForbid() {
        // The same three resets without single mode set are not counted toward a ban.
        for (int i = 0; i < 3; i++) {
            MultiProcessUtils.increaseResetCount();
        }
        assertFalse(MultiProcessUtils.isMultiForbidden());
    }

    @Test
    public void expiredResetRecordIsRemoved() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -3);
        // A record stamped three days back, written in the "yyyy-MM-dd-HH" pattern through the
        // class's own formatter.
        String stamp = MultiProcessUtils.formatDate(cal.getTime(), "yyyy-MM-dd-HH");
        sp.edit().putString("multi_reset_t_and_d", "3:" + stamp).apply();
        MultiProcessUtils.setSingleMode(true);

        assertFalse(MultiProcessUtils.isMultiForbidden());
        // The lapsed record does not forbid multi mode, and the check itself removes it from the
        // preferences.
        assertFalse(sp.contains("multi_reset_t_and_d"));
    }

    @Test
    public void fourInvalidIpcCallsForbidMultiMode() {
        for (int i = 0; i < 4; i++) {
            MultiProcessUtils.increaseIpcInvalidCount();
        }
        assertTrue(MultiProcessUtils.isMultiForbidden());
    }

    @Test
    public void onlyAnotherPositiveUidIsAnotherApp() {
        int own = app.getApplicationInfo().uid;
        // Uid 0 and the app's own uid are both treated as this app; only a different positive uid
        // counts as another app.
        assertFalse(MultiProcessUtils.isOtherUid(app, 0));
        assertFalse(MultiProcessUtils.isOtherUid(app, own));
        assertTrue(MultiProcessUtils.isOtherUid(app, own + 1));
    }

    @Test
    public void processMatchUsesTheRunningProcessNames() {
        ActivityManager.RunningAppProcessInfo push = new ActivityManager.RunningAppProcessInfo();
        push.processName = app.getPackageName() + ":push";
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setProcesses(Collections.singletonList(push));

        // The name is matched against running processes named after the package plus ":push";
        // "MAIN" and an empty name find no match when only the push process runs.
        assertTrue(MultiProcessUtils.isProcessMatch(app, "push", 0));
        assertFalse(MultiProcessUtils.isProcessMatch(app, "MAIN", 0));
        assertFalse(MultiProcessUtils.isProcessMatch(app, "", 0));
    }
}
