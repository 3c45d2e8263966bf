/*
 * Tests the calendar's user actions. Repeat-scope accept and reject callbacks report to an
 * ApiEventListener, and canceling or deleting recurring and single instances goes through list
 * dialogs. The instance cache queries only the range edges it has not yet fetched, and week and
 * month ranges follow the configured first day of the week. created() makes an event on the fake
 * server, while instance() saves one locally in folder "f". pick() taps an item of the latest
 * AlertDialog, and settle() waits for the event service and then the main looper before
 * assertions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.alibaba.android.calendar.base.interfaces.CalendarInterface;
import com.alibaba.android.calendar.base.model.enumeration.EnumCalendarSelfStatus;
import com.alibaba.android.calendar.data.callback.SingleCallback;
import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.android.calendar.db.DataSourceCalendarImpl;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CalendarEventActionsTest {

    /**
     * One day in milliseconds, used to place instances far apart on the timeline.
     */
    private static final long DAY = 86400000L;

    /** What an action's listener heard: "ok", or the error code. */
    static final class Heard implements ApiEventListener<Void> {
        final List<String> results = new ArrayList<>();

        public void onDataReceived(Void data) {
            results.add("ok");
        }

        public void onException(String code, String reason) {
            results.add(code);
        }

        public void onProgress(Void data, int progress) {
        }
    }

    private static FragmentActivity activity() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static Fragment fragmentOf(FragmentActivity activity) {
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment at once, so a dialog shown from it can be created
        // straight away.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        return fragment;
    }

    private static CalendarEventTarget target(String uniqueId) {
        CalendarEventTarget target = new CalendarEventTarget();
        target.folderId = "f";
        target.uniqueId = uniqueId;
        return target;
    }

    /** An event the calendar server holds, created through the data center. */
    private static CalendarEventTarget created(String uniqueId) {
        CalendarObject calendar = new CalendarObject();
        calendar.folderId = "f";
        calendar.eventUniqueKey = uniqueId;
        calendar.eventObject = new CalendarEventDetail();
        // No callback is passed; the event only has to exist on the server for later actions.
        CalendarInterface.getInstance().getDataCenter().createEvent(calendar, null);
        return target(uniqueId);
    }

    private static InstanceShowObject instance(String uniqueId, long calendarId, long start) {
        // The calendar id is the argument, the second id is always 1, and the instance lasts one
        // hour.
        InstanceShowObject instance = new InstanceShowObject("f", calendarId, 1, uniqueId, "b", null, start, start + 3600000);
        DataSourceCalendarImpl.saveInstance(instance);
        return instance;
    }

    private static void pick(int position) {
        // The row view is built through the adapter and clicked on the list of the most recent
        // dialog, the way a tap would be.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Lets the service's thread finish and its results reach the main thread. */
    private static void settle() throws Exception {
        CalendarEventService.getExecutor().submit(new Runnable() {
            public void run() {
            }
        }).get(5, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }

    private static List<InstanceShowObject> stored(long start, long end) {
        return new DataSourceCalendarImpl().queryInstances(new CalendarFolder("f", "Mine"), start, end);
    }

    @Test
    public void acceptForTheChosenScopeAndCancelAsFailure() throws Exception {
        FragmentActivity activity = activity();
        Heard heard = new Heard();
        // One listener collects every answer. Accepting for all occurrences reports "ok" after
        // settle(), while choosing one occurrence and canceling the accept each report -1.
        RepeatConfirmCallback accept = new RepeatConfirmCallback(true, activity, created("u1"), heard, 0);
        accept.onChooseFollowAll();
        settle();
        new RepeatConfirmCallback(false, activity, target("u1"), heard, 7).onChooseOnlyOne();
        accept.onCancel();
        assertEquals("[ok, -1, -1]", heard.results.toString());
    }

    @Test
    public void rejectSkipsTheReasonDialogOnlyWhenForced() throws Exception {
        FragmentActivity activity = activity();
        Heard heard = new Heard();
        // When forced, a reject goes straight to the server without a reason dialog. The stored
        // self status becomes REJECTED and a success toast is shown.
        new RepeatScopeConfirmCallback(true, activity, created("u2"), true, heard, 0).onChooseOnlyOne();
        settle();
        assertEquals("[ok]", heard.results.toString());
        assertEquals(EnumCalendarSelfStatus.REJECTED, CalendarIdlService.getInstance().calendarService.listCalendars("f", 0, 0).stream()
                .filter(held -> held.eventUniqueKey.equals("u2")).findFirst().get().eventObject.selfStatus);
        assertEquals(activity.getString(R.string.dt_ding_calendar_reject_success_hint), ShadowToast.getTextOfLatestToast());

        // Without forcing, a dialog is shown and the listener hears nothing yet, so the list still
        // holds one answer.
        new RepeatScopeConfirmCallback(true, activity, target("u2"), false, heard, 0).onChooseOnlyOne();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, heard.results.size());
    }

    @Test
    public void cancelOfARecurringEventAsksTheScopeThenRemovesThoseInstances() throws Exception {
        FragmentActivity activity = activity();
        // Three instances of one recurring event are placed a week apart, starting 1000 days after
        // the epoch.
        long start = 1000 * DAY;
        InstanceShowObject first = instance("r1", 5, start);
        instance("r1", 5, start + 7 * DAY);
        instance("r1", 5, start + 14 * DAY);
        // Item 0 of the menu opens a scope dialog for a recurring event. Picking its first choice
        // removes one of the three instances, leaving two.
        new RecurrenceChoiceListener(true, first, fragmentOf(activity)).onClick(null, 0);
        pick(0);
        settle();
        assertEquals(2, stored(start, start + 20 * DAY).size());

        InstanceShowObject single = instance("s1", 6, start + DAY);
        // For the non-recurring event no scope dialog appears. Its one instance is removed
        // directly, so the count falls from three back to two.
        new RecurrenceChoiceListener(false, single, fragmentOf(activity)).onClick(null, 0);
        settle();
        assertEquals(2, stored(start, start + 20 * DAY).size());
    }

    @Test
    public void deleteMenuDeletesAScheduleWithAllItsInstances() throws Exception {
        FragmentActivity activity = activity();
        long start = 2000 * DAY;
        InstanceShowObject schedule = instance("d1", 9, start);
        // With this source, the delete menu's first item removes every instance of the schedule,
        // here the two on consecutive days.
        schedule.source = CalendarEventChecker.SOURCE_DING;
        instance("d1", 9, start + DAY);
        CalendarEventActions.showDeleteEventDialog(fragmentOf(activity), false, new InstanceEventHolder(schedule, false));
        pick(0);
        settle();
        assertTrue(stored(start, start + 2 * DAY).isEmpty());
    }

    @Test
    public void instanceCacheQueriesOnlyTheMissingEdges() throws Exception {
        long start = 3000 * DAY;
        CalendarFolder folder = new CalendarFolder("f", "Mine");
        folder.color = "#FF0000";
        // The first listing covers days 0 to 15 and fetches instance a at day 10. The folder's
        // name and color are filled into the returned instance, and "#FF0000" gives 0xFFFF0000
        // with an opaque alpha.
        InstanceShowObject a = instance("c1", 11, start + 10 * DAY);
        assertEquals(1, list(folder, start, start + 15 * DAY).size());
        assertEquals("Mine", a.getFolderName());
        assertEquals(0xFFFF0000, a.getColor());

        // Instance b at day 12 is saved inside the range already cached, and c at day 20 lies
        // beyond it.
        InstanceShowObject b = instance("c2", 12, start + 12 * DAY);
        InstanceShowObject c = instance("c3", 13, start + 20 * DAY);
        // Widening the range to day 25 queries only days 15 to 25. It returns the cached a and the
        // new c, but not b.
        List<InstanceShowObject> wider = list(folder, start, start + 25 * DAY);
        assertEquals(2, wider.size());
        assertTrue(wider.contains(c));
        assertTrue(!wider.contains(b));
        // A range whose start lies after its end gives a null result.
        assertNull(list(folder, start + DAY, start));
    }

    private static List<InstanceShowObject> list(CalendarFolder folder, long start, long end) throws Exception {
        final List<List<InstanceShowObject>> result = new ArrayList<>();
        // The callback may come from another thread, so the latch blocks for up to five seconds
        // until the first result arrives.
        final CountDownLatch done = new CountDownLatch(1);
        InstanceShowObjectDataCenter.getInstance().listInstances(folder, start, end, new SingleCallback<List<InstanceShowObject>>() {
            public void onResult(List<InstanceShowObject> instances) {
                result.add(instances);
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return result.get(0);
    }

    @Test
    public void weekAndMonthRangesFollowTheFirstDayOfWeek() {
        // With Monday as the first day, the week of the tested Wednesday runs from the Monday two
        // days earlier to the next Monday. The month's range starts on the Monday before its first
        // day, which is a Tuesday. It ends on the Monday after the week that holds its last day, a
        // Thursday.
        LocalStorage.putInt("calendar_cloud_setting_one_week_start_day", java.util.Calendar.MONDAY);
        DateRange day = new DateRange(2026, java.util.Calendar.DECEMBER, 16);
        assertEquals(new DateRange(2026, java.util.Calendar.DECEMBER, 14).getMillis(), CalendarEventActions.getWeekStartMillis(day));
        assertEquals(new DateRange(2026, java.util.Calendar.DECEMBER, 21).getMillis(), CalendarEventActions.getWeekEndMillis(day));
        assertEquals(new DateRange(2026, java.util.Calendar.NOVEMBER, 30).getMillis(), CalendarEventActions.getMonthStartMillis(day));
        assertEquals(new DateRange(2027, java.util.Calendar.JANUARY, 4).getMillis(), CalendarEventActions.getMonthEndMillis(day));
    }
}
