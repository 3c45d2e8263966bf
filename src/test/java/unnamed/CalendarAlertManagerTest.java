/*
 * Robolectric tests for calendar reminders. An event instance with reminder minutes is saved, then
 * tryAlert runs, and the test checks what was shown and which AlarmManager alarm was armed. When
 * overlays may be drawn the alert is a float window; otherwise it is a popup. The next reminder
 * then becomes the pending alarm. Each tryAlert must be followed by settle() before asserting,
 * because the work finishes on the event service's executor and on the main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Build;
import android.widget.TextView;

import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.android.calendar.db.DataSourceCalendarImpl;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalkbase.floatwindow.FloatCommonView;
import com.alibaba.android.dingtalkbase.floatwindow.FloatWindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CalendarAlertManagerTest {

    /**
     * One minute in milliseconds; every offset in these tests is a multiple of it.
     */
    private static final long MINUTE = 60000L;

    /**
     * Shadow of the application's AlarmManager, so a test can read the alarms that were scheduled
     * without firing them.
     */
    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Waits up to five seconds for an empty task on the service executor, so work queued before it
     * has been taken up. It then drains the main looper, so posted results such as shown windows
     * are in place before any assertion.
     */
    private static void settle() throws Exception {
        CalendarEventService.getExecutor().submit(new Runnable() {
            public void run() {
            }
        }).get(5, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Saves a 30-minute instance whose two ids are both eventId and whose unique id is "a" plus
     * eventId (so 501 becomes "a501"), titled "Review" plus the id.
     */
    private static InstanceShowObject event(long eventId, long start, int remindMinutes) {
        InstanceShowObject instance = new InstanceShowObject("f", eventId, eventId, "a" + eventId, null, null, start, start + 30 * MINUTE);
        instance.title = "Review " + eventId;
        instance.remindMinutes = remindMinutes;
        DataSourceCalendarImpl.saveInstance(instance);
        return instance;
    }

    @Test
    public void startArmsTheNextDaysAlarm() {
        // The test schedules nothing itself, so an alarm must already be pending when it starts.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertNotNull(alarm);
        // The pending intent must target CalendarAlarmReceiver.
        assertEquals(CalendarAlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // The trigger must be more than 23 hours ahead, that is 23 * 60 * 60000 = 82,800,000 ms
        // past now.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() + 23 * 60 * MINUTE);
    }

    @Test
    public void dueAlertShowsAsFloatWindowOrPopupAndTheNextOneIsArmed() throws Exception {
        // The flag is set only for this test and reset to null in finally, so the remaining tests
        // see the default value.
        GaeaConfigInterface.a().updateString("ding", "f_210930_system_event_android", "false");
        try {
            showsDueAlerts();
        } finally {
            GaeaConfigInterface.a().updateString("ding", "f_210930_system_event_android", null);
        }
    }

    @Test
    public void belowApi23TheFloatWindowNeedsNoGrant() {
        // Overlays are denied and SDK_INT is forced to 22, yet the gate must still report the
        // float window as enabled. SDK_INT is a static field shared by every test in the process,
        // so it is restored in finally.
        ShadowSettings.setCanDrawOverlays(false);
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            assertTrue(FloatWindowGate.isEnabled());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    private static void showsDueAlerts() throws Exception {
        long now = System.currentTimeMillis();
        // Event 501 starts in 9 minutes with a 10-minute reminder, so it is already due. Event 502
        // starts at +120 minutes with a 15-minute reminder, so its reminder falls at +105 minutes
        // and becomes the next alarm.
        event(501, now + 9 * MINUTE, 10);
        event(502, now + 120 * MINUTE, 15);
        ShadowSettings.setCanDrawOverlays(true);
        CalendarAlertManager.getInstance().tryAlert();
        settle();

        // The float window is looked up by type 9 and the event id as a string.
        FloatCommonView view = (FloatCommonView) FloatWindowManager.getInstance().getShowing(9, "501").view;
        // The text is built from the 10 reminder minutes, not from the 9 minutes actually left.
        assertEquals("Starts in 10 minutes", ((TextView) view.getChildAt(1)).getText().toString());
        assertEquals("Review 501", ((TextView) view.getChildAt(2)).getText().toString());
        long armed = alarms().getNextScheduledAlarm().getTriggerAtMs();
        // The armed alarm is accepted within one minute of now + 105 minutes.
        assertTrue(Math.abs(armed - (now + 105 * MINUTE)) < MINUTE);

        // A fresh current time is used because settle() has already used up some time. The
        // 5-minute reminder makes event 503 due at once.
        event(503, System.currentTimeMillis() + 4 * MINUTE, 5);
        ShadowSettings.setCanDrawOverlays(false);
        CalendarAlertManager.getInstance().tryAlert();
        settle();
        // With overlays now denied, the same due alert appears as a popup keyed by "503", and no
        // type-9 float window exists for it.
        assertNotNull(PopupWindowManager.getInstance().getShowing("503"));
        assertNull(FloatWindowManager.getInstance().getShowing(9, "503"));
    }
}
