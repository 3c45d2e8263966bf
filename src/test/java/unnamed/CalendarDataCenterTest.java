/*
 * Tests CalendarDataCenter against the local store and the float windows. Pushed record batches
 * are merged by version, and an invitation's window lists its conflicts. Records that share a
 * calendar id keep separate events, instance queries filter journals and busy conflicts, and the
 * profile-calendar check depends on folder ownership. record() builds a record in folder
 * "dc-folder", and stored() reads back every local instance with a given unique id. Tests that
 * touch per-account caches log in to accounts of their own first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.calendar.base.interfaces.CalendarInterface;
import com.alibaba.android.calendar.base.model.enumeration.EnumCalendarSelfStatus;
import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.android.calendar.db.DataSourceCalendarImpl;
import com.alibaba.android.calendar.enumeration.EnumCalendarRecordStatus;
import com.alibaba.android.calendar.popup.floatingwindow.util.FloatingViewUtil;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.GaeaConfigKey;
import com.alibaba.android.dingtalkbase.floatwindow.FloatWindowManager;
import com.alibaba.wukong.auth.AuthService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalendarDataCenterTest {

    /**
     * The calendar id is the key's hashCode, so records with one key share an id unless a test
     * overrides it. The version is also copied into remindTime, and the event lasts 30 minutes
     * (1800000 ms).
     */
    private static CalendarObject record(String key, long version, EnumCalendarRecordStatus status, String title, long start) {
        CalendarObject record = new CalendarObject();
        record.folderId = "dc-folder";
        record.calendarId = key.hashCode();
        record.eventUniqueKey = key;
        record.version = version;
        record.status = status.getValue();
        record.remindInfo = new CalendarObject.RemindInfo();
        record.remindInfo.remindTime = version;
        record.eventObject = new CalendarEventDetail();
        record.eventObject.title = title;
        record.eventObject.startTime = start;
        record.eventObject.endTime = start + 1800000L;
        record.eventObject.selfStatus = EnumCalendarSelfStatus.INIT;
        record.eventObject.eventKey = "k-" + key;
        return record;
    }

    /**
     * The query has no folder and spans Long.MIN_VALUE to Long.MAX_VALUE, so every stored instance
     * is scanned and then filtered by unique id.
     */
    private static List<InstanceShowObject> stored(String key) {
        List<InstanceShowObject> result = new java.util.ArrayList<>();
        for (InstanceShowObject instance : new DataSourceCalendarImpl().queryInstances((CalendarFolder) null, Long.MIN_VALUE, Long.MAX_VALUE)) {
            if (key.equals(instance.getUniqueId())) {
                result.add(instance);
            }
        }
        return result;
    }

    @Test
    public void pushedInvitationIsStoredShownWithItsConflictsAndHiddenWhenDeleted() {
        AuthService.getInstance().login("+86-13800000153");
        // Conflict display is switched on here and reset to null in finally, so other tests are
        // unaffected.
        GaeaConfigInterface.a().updateString(GaeaConfigInterface.NO_MODULE, GaeaConfigKey.CALENDAR_EVENT_CONFLICT_ENABLE, "true");
        try {
            long start = System.currentTimeMillis() + 3600000L;
            // "Standup" runs from 10 minutes before the invitation's start to 10 minutes after it,
            // so it overlaps the invitation's first 10 minutes. It is the one conflict counted
            // below.
            InstanceShowObject meeting = new InstanceShowObject("dc-other", 7, 7, "dc-busy", null, null, start - 600000L, start + 600000L);
            meeting.title = "Standup";
            DataSourceCalendarImpl.saveInstance(meeting);
            CalendarDataCenter dataCenter = CalendarInterface.getInstance().getDataCenter();

            // Two versions of one invitation in a batch: the newer one wins.
            dataCenter.dealWithCalendar(Arrays.asList(record("dc-inv", 1, EnumCalendarRecordStatus.ADD_OR_UPDATE, "Old", start),
                    record("dc-inv", 2, EnumCalendarRecordStatus.ADD_OR_UPDATE, "Plan", start)));
            // Draining the main looper lets the float window that was posted for the invitation
            // appear.
            ShadowLooper.idleMainLooper();
            assertTrue(FloatWindowManager.getInstance().isShowing(FloatingViewUtil.TYPE_MODIFY, "dc-inv"));
            assertEquals("Plan", stored("dc-inv").get(0).title);
            java.util.ArrayList<android.view.View> conflicts = new java.util.ArrayList<>();
            // The window's view tree is searched for the conflict text. Exactly one view must
            // carry "1 conflicting events".
            FloatWindowManager.getInstance().getShowing(FloatingViewUtil.TYPE_MODIFY, "dc-inv").view
                    .findViewsWithText(conflicts, "1 conflicting events", android.view.View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, conflicts.size());

            // A stale record is dropped; a newer delete removes the event and hides its window.
            dataCenter.dealWithCalendar(Collections.singletonList(record("dc-inv", 2, EnumCalendarRecordStatus.DELETE, "Plan", start)));
            // The delete carries version 2, which is not newer than the stored version 2, so the
            // instance stays.
            assertEquals(1, stored("dc-inv").size());
            dataCenter.dealWithCalendar(Collections.singletonList(record("dc-inv", 3, EnumCalendarRecordStatus.DELETE, "Plan", start)));
            // The looper is idled over 200 ms of clock time rather than only the pending tasks, so
            // delayed work due within that span runs before the window is checked.
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            assertTrue(stored("dc-inv").isEmpty());
            assertFalse(FloatWindowManager.getInstance().isShowing(FloatingViewUtil.TYPE_MODIFY, "dc-inv"));
        } finally {
            GaeaConfigInterface.a().updateString(GaeaConfigInterface.NO_MODULE, GaeaConfigKey.CALENDAR_EVENT_CONFLICT_ENABLE, null);
        }
    }

    @Test
    public void recordsOfOneCalendarIdKeepTheirOwnEventsWhenOneIsSavedOrDeleted() {
        CalendarDataCenter dataCenter = CalendarInterface.getInstance().getDataCenter();
        long start = System.currentTimeMillis() + 7200000L;
        CalendarObject weekly = record("dc-weekly", 1, EnumCalendarRecordStatus.ADD_OR_UPDATE, "Weekly", start);
        CalendarObject moved = record("dc-weekly-moved", 1, EnumCalendarRecordStatus.ADD_OR_UPDATE, "Weekly, moved", start + 86400000L);
        moved.calendarId = weekly.calendarId;
        // Two records with different unique keys are given one calendar id, and each must be
        // stored as its own instance.
        dataCenter.dealWithCalendarsWithUniqueKey(Arrays.asList(weekly, moved), false, false);
        assertEquals(1, stored("dc-weekly").size());
        assertEquals(1, stored("dc-weekly-moved").size());

        // The delete matches its event by unique key, not by the shared calendar id, so
        // "dc-weekly" survives.
        CalendarObject gone = record("dc-weekly-moved", 2, EnumCalendarRecordStatus.DELETE, "Weekly, moved", start + 86400000L);
        gone.calendarId = weekly.calendarId;
        dataCenter.dealWithCalendarsWithUniqueKey(Collections.singletonList(gone), false, false);
        assertEquals(1, stored("dc-weekly").size());
        assertTrue(stored("dc-weekly-moved").isEmpty());
    }

    @Test
    public void instanceQueriesFilterJournalsAndFindBusyConflictsOfShownFolders() throws Exception {
        // An account of its own, so the per-account switch caches of other tests stay untouched.
        AuthService.getInstance().login("+86-13800000154");
        // The start is 10:00 of the current local day: 10 * 3600000 ms after the day start.
        long start = DateFormatUtils.getDayStart(System.currentTimeMillis()) + 10 * 3600000L;
        FolderDataSourceImpl.save(new CalendarFolder("q-shown", "Work"));
        CalendarFolder hiddenFolder = new CalendarFolder("q-hidden", "Other");
        // The second folder is marked hidden, and its instance is used to check conflict
        // filtering.
        hiddenFolder.hidden = true;
        FolderDataSourceImpl.save(hiddenFolder);
        InstanceShowObject meeting = new InstanceShowObject("q-shown", 31, 31, "q-meeting", null, null, start, start + 3600000L);
        InstanceShowObject journal = new InstanceShowObject("q-shown", 32, 32, "q-journal", null, null, start, start + 600000L);
        journal.type = CalendarEventChecker.TYPE_JOURNAL;
        InstanceShowObject elsewhere = new InstanceShowObject("q-hidden", 33, 33, "q-elsewhere", null, null, start, start + 3600000L);
        for (InstanceShowObject instance : Arrays.asList(meeting, journal, elsewhere)) {
            DataSourceCalendarImpl.saveInstance(instance);
        }
        // Journals are switched off, so the range query drops the journal instance. The hidden
        // folder's instance is still listed.
        CloudSettings.setJournalEnabled(false);
        CalendarDataCenter dataCenter = CalendarInterface.getInstance().getDataCenter();

        final java.util.concurrent.BlockingQueue<Object> results = new java.util.concurrent.LinkedBlockingQueue<>();
        // The query spans 9:00 to 12:00, which covers all three instances.
        dataCenter.queryInstanceShowObjects(start - 3600000L, start + 7200000L, new com.alibaba.wukong.Callback<List<InstanceShowObject>>() {
            public void onSuccess(List<InstanceShowObject> instances) {
                results.add(instances);
            }

            public void onException(String code, String reason) {
                results.add(code);
            }

            public void onProgress(List<InstanceShowObject> instances, int progress) {
            }
        });
        // The answer, or an error code, is awaited for up to five seconds through the blocking
        // queue.
        List<?> shown = (List<?>) results.poll(5, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(shown.contains(meeting) && shown.contains(elsewhere));
        assertFalse(shown.contains(journal));

        // From 10:30 to 11:30: the meeting of the shown folder, not the one of the hidden folder.
        dataCenter.listConflictInstanceShowObjects(start + 1800000L, start + 5400000L, "q-other", results::add);
        List<?> conflicts = (List<?>) results.poll(5, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(conflicts.contains(meeting));
        assertFalse(conflicts.contains(elsewhere));
    }

    @Test
    public void profileShowsTheCalendarOfAFolderOwnerWhoChoseIt() {
        // Only owner 9001 has a folder, while the server holds an entry of true for both 9001 and
        // 9002.
        CalendarFolder folder = new CalendarFolder("p-folder", "Mine");
        folder.ownerId = 9001;
        FolderDataSourceImpl.save(folder);
        CalendarIdlService.getInstance().calendarService.calendarEntries.put(9001L, true);
        CalendarIdlService.getInstance().calendarService.calendarEntries.put(9002L, true);
        final List<Object> answers = new java.util.ArrayList<>();
        com.alibaba.wukong.Callback<Boolean> callback = new com.alibaba.wukong.Callback<Boolean>() {
            public void onSuccess(Boolean shown) {
                answers.add(shown);
            }

            public void onException(String code, String reason) {
                answers.add(code);
            }

            public void onProgress(Boolean shown, int progress) {
            }
        };
        CalendarDataCenter dataCenter = CalendarInterface.getInstance().getDataCenter();
        dataCenter.isShowUserProfileCalendarShare(9001, callback);
        // 9002 owns no folder, so the server is not asked.
        dataCenter.isShowUserProfileCalendarShare(9002, callback);
        ShadowLooper.idleMainLooper();
        // The answers arrive in call order after the main looper drains. It is false for 9002 even
        // though the server's entry is true.
        assertEquals(Arrays.asList(true, false), answers);
    }
}
