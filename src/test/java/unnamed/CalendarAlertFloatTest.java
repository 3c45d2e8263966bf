/*
 * Checks how a calendar reminder is shown. An event is saved, then an alert for it is pushed
 * through the data center's folder callback. When the app may draw overlays, the reminder appears
 * as a float window keyed by the event id and shows the start text and the summary. When it may
 * not, no float appears; a popup is shown instead and the newest notification carries the same
 * start text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.calendar.base.interfaces.data.idl.AlarmModel;
import com.alibaba.android.calendar.data.object.CalendarAlertObject;
import com.alibaba.android.calendar.db.DataSourceCalendarImpl;
import com.alibaba.android.dingtalkbase.floatwindow.FloatCommonView;
import com.alibaba.android.dingtalkbase.floatwindow.FloatWindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CalendarAlertFloatTest {

    /**
     * Saves an event under the given id in folder f and returns a remind-type alert for it; each
     * call uses its own id so the float and popup lookups do not collide.
     */
    private static CalendarAlertObject alertFor(long calendarId) throws Exception {
        CalendarObject calendar = new CalendarObject();
        calendar.folderId = "f";
        calendar.calendarId = calendarId;
        calendar.eventObject = new CalendarEventDetail();
        calendar.eventObject.summary = "Design review";
        calendar.eventObject.alarm = new AlarmModel(90);
        new DataSourceCalendarImpl().saveCalendarsWithUniqueKey(Collections.singletonList(calendar));
        CalendarAlertObject alert = new CalendarAlertObject();
        alert.id = calendarId;
        alert.folderId = "f";
        alert.alertType = CalendarAlertObject.CALENDAR_ALERT_TYPE.CALENDAR_REMIND.getValue();
        return alert;
    }

    private static void alert(CalendarAlertObject alert) throws Exception {
        // Calls the data center's anonymous folder callback directly, with folder f named Work, as
        // if the folder lookup had just answered.
        new CalendarDataCenter$36(new CalendarDataCenter(), alert, true).onResult(new CalendarFolder("f", "Work"));
        // Waiting up to 5 s on an empty task sent to the RPC executor gives the work queued there
        // before it a chance to finish. The main looper is then drained so UI work posted from
        // there runs.
        CalendarRpcService.getInstance().executor.submit(new Runnable() {
            public void run() {
            }
        }).get(5, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void eventAlertShowsTheFloatOrElseThePopupAndNotifies() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        alert(alertFor(701));
        // The float is looked up by the window type 9 and the event id as text; the view's
        // children at index 1 and 2 hold the start text and the summary.
        FloatCommonView view = (FloatCommonView) FloatWindowManager.getInstance().getShowing(9, "701").view;
        assertEquals("Starts in 1 hours", ((TextView) view.getChildAt(1)).getText().toString());
        assertEquals("Design review", ((TextView) view.getChildAt(2)).getText().toString());

        ShadowSettings.setCanDrawOverlays(false);
        alert(alertFor(702));
        // Without overlay permission the same lookup finds nothing for 702, and the popup manager
        // holds it instead.
        assertNull(FloatWindowManager.getInstance().getShowing(9, "702"));
        assertNotNull(PopupWindowManager.getInstance().getShowing("702"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The newest notification is taken as the one raised for this alert.
        Notification last = shadowOf(manager).getAllNotifications().get(shadowOf(manager).getAllNotifications().size() - 1);
        assertEquals("Starts in 1 hours", last.extras.getString(Notification.EXTRA_TITLE));
    }
}
