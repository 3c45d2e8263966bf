/*
 * Robolectric tests for the floating calendar notices: an invitation window with its conflicts and
 * answers, the "Later" snooze that moves the server's reminder, and a cancel notice closed with
 * "Got it". Each test builds an event, shows it through FloatingViewUtil or CalendarWindowUtil,
 * then looks the window up in FloatWindowManager by type and unique key. It then inspects the view
 * with the two depth-first helpers or clicks one of its buttons. Where a click hands work to
 * CalendarEventService's executor, the test waits on that executor and idles the main looper
 * before it checks the result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.calendar.base.interfaces.CalendarInterface;
import com.alibaba.android.calendar.base.model.enumeration.EnumCalendarSelfStatus;
import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.android.calendar.popup.floatingwindow.FloatingWindowView;
import com.alibaba.android.calendar.popup.floatingwindow.util.FloatingViewUtil;
import com.alibaba.android.dingtalkbase.floatwindow.FloatWindowManager;
import com.alibaba.android.rimet.biz.LaunchHomeActivity;
import com.alibaba.wukong.auth.AuthService;
import com.selrovel.idl.client.RequestHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CalendarFloatCreatorsTest {

    /**
     * Builds a FloatEvent whose unique key is the given key and whose event key is "k-" plus that
     * key. The cancel test relies on that event key when it marks "k-cancel1" read. Every call
     * logs in the same account first.
     */
    private static FloatEvent event(String key, EnumCalendarSelfStatus status) {
        // An account of its own, so the switches the windows read are cached for it alone.
        AuthService.getInstance().login("+86-13800000152");
        FloatEvent event = new FloatEvent();
        event.uniqueKey = key;
        event.calendarId = 11;
        event.eventKey = "k-" + key;
        event.title = "Design review";
        // Starts one hour (3600000 ms) from now and ends 30 minutes (1800000 ms) later, so the
        // notice is for a meeting that has not begun yet.
        event.startMillis = System.currentTimeMillis() + 3600000L;
        event.endMillis = event.startMillis + 1800000L;
        event.location = "Room 4";
        event.selfStatus = status;
        event.meetingType = CalendarEventChecker.TYPE_MEETING;
        return event;
    }

    /**
     * Collects texts in depth-first pre-order, so a header added before the body comes first.
     * Button extends TextView, so button labels such as "Accept" are collected too, while a
     * ViewGroup that is neither adds nothing itself.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Returns the first Button in depth-first order whose label equals the text exactly, or null
     * if no button matches; case and whitespace must match.
     */
    private static Button button(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pendingInvitationShowsOnceWithItsConflictsAndAnswers() {
        FloatEvent event = event("inv1", EnumCalendarSelfStatus.INIT);
        // The conflicting instance covers exactly the event's own start and end, so its formatted
        // range is the same one the assertion builds from the event.
        InstanceShowObject conflict = new InstanceShowObject("f", 2, 2, "u2", null, null, event.startMillis, event.endMillis);
        conflict.title = "A very long weekly sync title";
        event.conflictInstances = Collections.singletonList(conflict);

        assertTrue(FloatingViewUtil.showChangeFloat(RuntimeEnvironment.getApplication(), event, FloatingViewUtil.ShowType.FLOAT));
        View view = FloatWindowManager.getInstance().getShowing(FloatingViewUtil.TYPE_MODIFY, "inv1").view;
        List<String> texts = new ArrayList<>();
        texts(view, texts);
        // Index 0 holds the window's header because texts walks the view tree from its top.
        assertEquals("Event", texts.get(0));
        assertTrue(texts.contains("C Design review"));
        assertTrue(texts.contains("L Room 4"));
        // The expected line is the conflict count, a line break, the conflict's title cut down to
        // "A very long ...", and the time range from DateFormatUtils.
        assertTrue(texts.contains("1 conflicting events\nA very long ... " + DateFormatUtils.formatTimeRange(event.startMillis, event.endMillis)));
        assertTrue(texts.containsAll(java.util.Arrays.asList("Later", "Decline", "Accept")));
        // The same notice does not come up twice.
        assertFalse(FloatingViewUtil.showChangeFloat(RuntimeEnvironment.getApplication(), event, FloatingViewUtil.ShowType.FLOAT));
    }

    @Test
    public void laterSetsTheServersReminderToThePickedMinutes() throws Exception {
        AuthService.getInstance().login("+86-13800000152");
        // commit() writes synchronously, so user id 1 is stored before the home activity is set up
        // on the next line.
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferenceForAppStart", 0).edit().putLong("pref_user_id", 1L).commit();
        Robolectric.buildActivity(LaunchHomeActivity.class).setup();
        CalendarObject calendar = new CalendarObject();
        calendar.folderId = "f";
        calendar.eventUniqueKey = "later1";
        calendar.eventObject = new CalendarEventDetail();
        calendar.eventObject.title = "Design review";
        calendar.eventObject.startTime = System.currentTimeMillis() + 3600000L;
        calendar.eventObject.endTime = calendar.eventObject.startTime + 1800000L;
        calendar.eventObject.selfStatus = EnumCalendarSelfStatus.INIT;
        // The event goes into the data center first, so the server copy is there when the test
        // reads it back after the snooze.
        CalendarInterface.getInstance().getDataCenter().createEvent(calendar, null);
        CalendarWindowUtil.getInstance().showCalendarNotification(calendar, null);
        // Runs the work posted to the main looper, so the notice window is registered before the
        // lookup below.
        ShadowLooper.idleMainLooper();

        button(FloatWindowManager.getInstance().getShowing(FloatingViewUtil.TYPE_MODIFY, "later1").view, "Later").performClick();
        // Clicking "Later" opens an AlertDialog whose list holds the snooze choices; position 1 is
        // expected to be the five-minute one.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Remind me in 5 min", items.getAdapter().getItem(1).toString());
        // The click time is taken before the item is clicked, so the tolerance below covers the
        // delay between this moment and the work done by the click.
        long picked = System.currentTimeMillis();
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        // Submits an empty task and waits up to 5 seconds for it, giving the click's background
        // work on that executor time to finish; a timeout throws and fails the test.
        CalendarEventService.getExecutor().submit(() -> { }).get(5, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();

        assertFalse(FloatWindowManager.getInstance().isShowing(FloatingViewUtil.TYPE_MODIFY, "later1"));
        CalendarEventDetail event = CalendarIdlService.getInstance().calendarService.listCalendars("f", 0, Long.MAX_VALUE).stream()
                .filter(held -> "later1".equals(held.eventUniqueKey)).findFirst().get().eventObject;
        // The alarm is held as minutes before the start. For example, with the start 60 minutes
        // ahead and a 5-minute snooze, the alarm is 55, so remindAt lands 5 minutes after the
        // click.
        long remindAt = event.startTime - event.getAlarm().getTime() * 60000L;
        // Allows 30 seconds (30000 ms) of slack between the computed reminder and five minutes
        // (300000 ms) after the click.
        assertTrue(Math.abs(remindAt - (picked + 300000L)) <= 30000L);
    }

    @Test
    public void cancelNoticeIsReadAndClosedWithGotIt() throws Exception {
        // The event is already accepted, so only a cancel notice is involved here.
        FloatEvent event = event("cancel1", EnumCalendarSelfStatus.ACCEPTED);
        assertTrue(FloatingViewUtil.showCancelFloat(RuntimeEnvironment.getApplication(), event, FloatingViewUtil.ShowType.FLOAT));
        FloatingWindowView view = (FloatingWindowView) FloatWindowManager.getInstance().getShowing(FloatingViewUtil.TYPE_CANCEL, "cancel1").view;
        assertTrue(button(view, "View") != null);

        // Clicking "Got it" both closes the window and marks the event read through the executor
        // awaited on the next line.
        button(view, "Got it").performClick();
        CalendarEventService.getExecutor().submit(() -> { }).get(5, TimeUnit.SECONDS);

        assertFalse(FloatWindowManager.getInstance().isShowing(FloatingViewUtil.TYPE_CANCEL, "cancel1"));
        // The calendar server has the event read: a second read mark finds it read.
        final List<Boolean> unread = new ArrayList<>();
        CalendarEventTarget read = new CalendarEventTarget();
        read.uniqueId = "k-cancel1";
        // The handler records each success result; caught ignores errors, so a failure leaves the
        // list empty and the assertion below fails.
        CalendarIdlService.getInstance().calendarService.markEventRead(read, new RequestHandler<Boolean>() {
            public void onSuccess(Boolean result) {
                unread.add(result);
            }

            public void caught(Exception error, Throwable cause) {
            }
        });
        // Exactly one callback with false must have arrived by the time markEventRead returns.
        assertEquals(Collections.singletonList(false), unread);
    }
}
