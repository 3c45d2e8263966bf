/*
 * Tests that CalendarDataCenter passes event, setting and verification calls through to the server
 * and hands each answer to the caller's callback. The record() callbacks append every answer to
 * the shared answers list. Because the tests read that list straight after each call, each answer
 * arrives before the call returns, and assertions index the list by call order. The last test
 * checks that a pushed alert shows a float window only for an event whose folder is selected.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.alibaba.android.calendar.base.interfaces.CalendarInterface;
import com.alibaba.android.calendar.base.model.enumeration.CalendarSharePrivilege;
import com.alibaba.android.calendar.base.model.enumeration.EnumCalendarSelfStatus;
import com.alibaba.android.calendar.data.object.CalendarAlertObject;
import com.alibaba.android.calendar.db.DataSourceCalendarImpl;
import com.alibaba.android.calendar.db.entry.EntryVerification;
import com.alibaba.android.dingtalkbase.floatwindow.FloatWindowManager;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.auth.AuthService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CalendarDataCenterRelayTest {
    /**
     * Answers in arrival order. A failure is stored as "failed " followed by its code, so
     * successes and failures share one list.
     */
    private final List<Object> answers = new ArrayList<>();

    private <T> Callback<T> record() {
        return new Callback<T>() {
            public void onSuccess(T result) {
                answers.add(result);
            }

            public void onException(String code, String reason) {
                answers.add("failed " + code);
            }
        };
    }

    /**
     * Builds an unsaved event whose unique key is "relay-" plus the calendar id, for example
     * "relay-801".
     */
    private static CalendarObject event(String folderId, long calendarId) {
        CalendarObject calendar = new CalendarObject();
        calendar.folderId = folderId;
        calendar.calendarId = calendarId;
        calendar.eventUniqueKey = "relay-" + calendarId;
        calendar.eventObject = new CalendarEventDetail();
        calendar.eventObject.summary = "Design review";
        return calendar;
    }

    @Test
    public void eventRelaysReportTheServersAnswers() {
        CalendarDataCenter dataCenter = CalendarInterface.getInstance().getDataCenter();
        // Index 0 holds the created event's target; respond, cancel and get then fill indexes 1 to
        // 3.
        dataCenter.createEvent(event("relay", 801), this.<CalendarEventTarget>record());
        CalendarEventTarget target = (CalendarEventTarget) answers.get(0);
        assertEquals("relay-801", target.uniqueId);
        dataCenter.respondEvent(target, EnumCalendarSelfStatus.ACCEPTED, this.<CalendarEventTarget>record());
        dataCenter.cancelEvent(target, this.<Void>record());
        dataCenter.getEvent(target, this.<CalendarEventResult>record());
        // Index 3 is the answer of getEvent, read back after the accept and the cancel.
        CalendarEventDetail stored = ((CalendarEventResult) answers.get(3)).calendar.eventObject;
        assertEquals(EnumCalendarSelfStatus.ACCEPTED, stored.selfStatus);
        assertEquals(true, stored.cancelled);
        // The server's Boolean is reported as null; a Void delete likewise.
        assertNull(answers.get(2));
        // Index 4 is the null of the Void delete. Index 5 is the update of the deleted event,
        // which fails with code -1.
        dataCenter.deleteEvent(target, this.<Void>record());
        dataCenter.updateEvent(event("relay", 801), this.<CalendarEventTarget>record());
        assertEquals(Arrays.asList(null, "failed -1"), answers.subList(4, 6));
    }

    @Test
    public void settingsAndVerificationRelays() {
        // A separate account is logged in for this test.
        AuthService.getInstance().login("+86-13800000158");
        CalendarDataCenter dataCenter = CalendarInterface.getInstance().getDataCenter();
        // The privilege is read before and after the setting change. The three answers are
        // UNKNOWN, then null from the Void update, then VIEW_FREE_BUSY once "allow_view_free_busy"
        // is "1".
        dataCenter.getFreeBusyPrivilege(this.<CalendarSharePrivilege>record());
        dataCenter.updateCalendarSetting("allow_view_free_busy", "1", this.<Void>record());
        dataCenter.getFreeBusyPrivilege(this.<CalendarSharePrivilege>record());
        assertEquals(Arrays.asList(CalendarSharePrivilege.UNKNOWN, null, CalendarSharePrivilege.VIEW_FREE_BUSY), answers);

        CalendarFolderSetting setting = new CalendarFolderSetting();
        setting.folderId = "relay-set";
        setting.value = "false";
        // The folder setting written as "false" is read back under the key "selected_android".
        dataCenter.updateFolderSetting(Collections.singletonList(setting), this.<Void>record());
        final List<FolderSettingResult> results = new ArrayList<>();
        // The listener stores each result, so results.get(0) only works if the answer came before
        // the call returned.
        dataCenter.getFolderSetting("relay-set", new com.alibaba.android.dingtalkbase.rpc.ApiEventListener<FolderSettingResult>() {
            public void onDataReceived(FolderSettingResult result) {
                results.add(result);
            }

            public void onException(String code, String reason) {
            }
        });
        assertEquals("false", results.get(0).settings.get("selected_android"));

        // The server knows calendar 802, not 803: the failed check drops the verification rows.
        CalendarIdlService.getInstance().calendarService.putCalendar(event("relay", 802));
        List<Long> ids = Arrays.asList(802L, 803L);
        // Verified rows are saved for both 802 and 803 before the check runs.
        dataCenter.verificationSource.save(Arrays.asList(new EntryVerification(802, true), new EntryVerification(803, true)));
        dataCenter.checkCalendar(ids);
        // filterUnverified returns both ids after the check, including 802, whose row was saved as
        // verified just before.
        assertEquals(ids, dataCenter.filterUnverified(ids));
    }

    @Test
    public void alertOfAShownFolderShowsItsFloat() throws Exception {
        // Overlays are allowed, so a float window can appear.
        ShadowSettings.setCanDrawOverlays(true);
        // The folder saved with selected set to false holds event 805; the other folder keeps its
        // default and holds 804.
        CalendarFolder hidden = new CalendarFolder("relay-off", "Off");
        hidden.selected = false;
        FolderDataSourceImpl.save(hidden);
        FolderDataSourceImpl.save(new CalendarFolder("relay-on", "Work"));
        CalendarDataCenter dataCenter = CalendarInterface.getInstance().getDataCenter();
        // Each event is stored locally before its alert arrives, and the alert carries the same id
        // and folder as the stored event.
        for (CalendarObject calendar : Arrays.asList(event("relay-on", 804), event("relay-off", 805))) {
            new DataSourceCalendarImpl().saveCalendarsWithUniqueKey(Collections.singletonList(calendar));
            CalendarAlertObject alert = new CalendarAlertObject();
            alert.id = calendar.calendarId;
            alert.folderId = calendar.folderId;
            alert.title = "Review at 10";
            dataCenter.onCalendarAlert(alert, false);
        }
        // Alert handling continues on the RPC service's executor. An empty task is awaited there,
        // then the main looper is drained so the window can be posted.
        CalendarRpcService.getInstance().executor.submit(new Runnable() {
            public void run() {
            }
        }).get(5, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        // Only the event of the selected folder shows a type-9 float window.
        assertNotNull(FloatWindowManager.getInstance().getShowing(9, "804"));
        assertNull(FloatWindowManager.getInstance().getShowing(9, "805"));
    }
}
