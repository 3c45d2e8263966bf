/*
 * Robolectric tests that open the home screen's calendar tab over a seeded local event store and
 * drive its day pager, week row and list mode. openCalendarTab signs in and saves one folder with
 * an all-day and a timed event today and a timed event tomorrow. It then launches the home
 * activity and clicks the calendar tab, and each test waits for the page to draw before asserting
 * on what is visible. settle flushes background work by alternating between the RPC and
 * event-service executors and the main looper. tearDown removes the seeded folder and destroys the
 * shared activity controller.
 */
package com.alibaba.android.calendar.fragment.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.calendar.base.interfaces.CalendarInterface;
import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.android.calendar.db.DataSourceCalendarImpl;
import com.alibaba.android.calendar.enumeration.EnumCalendarMode;
import com.alibaba.android.rimet.biz.LaunchHomeActivity;
import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.wukong.auth.AuthService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.CalendarEventDetail;
import unnamed.CalendarEventService;
import unnamed.CalendarFolder;
import unnamed.CalendarIdlService;
import unnamed.CalendarObject;
import unnamed.CalendarRpcService;
import unnamed.DateFormatUtils;
import unnamed.DateRange;
import unnamed.FolderDataSourceImpl;
import unnamed.InstanceEventHolder;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class ScheduleFragmentImplV2Test {
    /**
     * Held statically so tearDown can destroy the activity each test builds. tearDown dereferences
     * it, so every test must go through openCalendarTab, as all three here do.
     */
    private static ActivityController<LaunchHomeActivity> home;

    @After
    public void tearDown() {
        // The local event store outlives the test; other tests count the events of today.
        DataSourceCalendarImpl.removeIf(instance -> "home-folder".equals(instance.getFolderId()));
        CalendarInterface.getInstance().getDataCenter().deleteFolder("home-folder", null);
        // The home ends, so its calendar page no longer reloads when the calendar syncs.
        home.destroy();
    }

    /**
     * Collects every descendant whose text contains the given string, ignoring case. An empty list
     * means nothing matching is on screen.
     */
    private static ArrayList<View> shown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    private static void idleUntilShown(View root, String text) throws InterruptedException {
        // Polls at most 50 times. Each round advances the main looper by 100 ms and sleeps 20 ms
        // of real time so background threads can post their results. On timeout it returns
        // silently, leaving the following assertions to fail.
        for (int i = 0; i < 50 && shown(root, text).isEmpty(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Signs in, stores today's and tomorrow's events and opens the home's calendar tab. */
    private static ScheduleFragmentImplV2 openCalendarTab(LaunchHomeActivity[] launched) {
        AuthService.getInstance().login("+86-13800000155");
        // The event times below are offsets from today's midnight: 10 to 11 h today, the whole of
        // today, and 34 to 35 h, which is 10 to 11 h tomorrow.
        long today = DateFormatUtils.getDayStart(System.currentTimeMillis());
        FolderDataSourceImpl.save(new CalendarFolder("home-folder", "Work"));
        InstanceShowObject review = new InstanceShowObject("home-folder", 41, 41, "home-review", null, null, today + 10 * 3600000L, today + 11 * 3600000L);
        review.title = "Design review";
        InstanceShowObject holiday = new InstanceShowObject("home-folder", 42, 42, "home-holiday", null, null, today, today + 86400000L);
        holiday.title = "Team day";
        holiday.allDay = true;
        InstanceShowObject tomorrow = new InstanceShowObject("home-folder", 43, 43, "home-tomorrow", null, null, today + 34 * 3600000L, today + 35 * 3600000L);
        tomorrow.title = "Planning";
        for (InstanceShowObject instance : new InstanceShowObject[]{review, holiday, tomorrow}) {
            DataSourceCalendarImpl.saveInstance(instance);
        }

        RuntimeEnvironment.getApplication().getSharedPreferences("PreferenceForAppStart", 0).edit().putLong("pref_user_id", 1L).commit();
        home = Robolectric.buildActivity(LaunchHomeActivity.class).setup();
        LaunchHomeActivity activity = home.get();
        ViewGroup moreBar = (ViewGroup) activity.findViewById(R.id.home_more_bar);
        // Tabs are matched by the RawConfig key stored as each bar child's tag, so every child is
        // expected to carry one.
        for (int i = 0; i < moreBar.getChildCount(); i++) {
            if ("home_tabApp_calendar_calendar".equals(((RawConfig) moreBar.getChildAt(i).getTag()).getKey())) {
                moreBar.getChildAt(i).performClick();
            }
        }
        // Lets the tab switch and its fragment transaction run before the fragment is looked up in
        // home_content.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // The activity goes back through the one-element array because the method already returns
        // the fragment.
        launched[0] = activity;
        return (ScheduleFragmentImplV2) activity.getSupportFragmentManager().findFragmentById(R.id.home_content);
    }

    /** The list mode, through the tab's mode chooser. */
    private static void showList(LaunchHomeActivity activity) {
        activity.findViewById(R.id.calendar_header_setting).performClick();
        // Takes the first view under the content root whose text contains List, which is expected
        // to be the chooser's list entry.
        shown((ViewGroup) activity.findViewById(android.R.id.content), "List").get(0).performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }

    private static List<String> listTitles(ScheduleFragmentImplV2 page) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < page.eventAdapter.getCount(); i++) {
            if (page.eventAdapter.getItem(i) instanceof InstanceEventHolder) {
                titles.add(((InstanceEventHolder) page.eventAdapter.getItem(i)).getTitle());
            }
        }
        return titles;
    }

    /** Lets the server pulls and the event service's thread finish and the page reload on the main thread. */
    private static void settle() throws Exception {
        // Runs three rounds. Each waits up to five seconds for an empty task on the RPC executor
        // and then on the event service's, then gives the main looper 100 ms. This lets work that
        // hops between these threads and back finish. A timeout throws and fails the test.
        for (int i = 0; i < 3; i++) {
            CalendarRpcService.getInstance().executor.submit(() -> { }).get(5, TimeUnit.SECONDS);
            CalendarEventService.getExecutor().submit(() -> { }).get(5, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void theHomeCalendarTabShowsTheDayOfTheDataCenterInDayModeAndSwitchesToTheList() throws Exception {
        LaunchHomeActivity[] launched = new LaunchHomeActivity[1];
        ScheduleFragmentImplV2 page = openCalendarTab(launched);
        LaunchHomeActivity activity = launched[0];

        // Day mode: today's all-day and timed events, not tomorrow's.
        idleUntilShown(page.diurnalPager, "Design review");
        // The timed row's text is the start time, two spaces and the title, so Design review's
        // 10:00 start must match exactly once.
        assertEquals(View.VISIBLE, page.diurnalPager.getVisibility());
        assertEquals(1, shown(page.diurnalPager, "Team day").size());
        assertEquals(1, shown(page.diurnalPager, "10:00  Design review").size());
        assertTrue(shown(page.diurnalPager, "Planning").isEmpty());

        // The mode chooser switches to the list, which holds both days' events and is kept for the next visit.
        showList(activity);
        // In list mode the day pager is hidden and the swipe-refresh layout is shown instead.
        assertEquals(View.GONE, page.diurnalPager.getVisibility());
        assertEquals(View.VISIBLE, page.swipeRefreshLayout.getVisibility());
        // The list is ordered by start: today's all-day event first, then today's 10:00 event,
        // then tomorrow's.
        assertEquals(Arrays.asList("Team day", "Design review", "Planning"), listTitles(page));
        // A freshly constructed fragment already reads LIST, so the chosen mode outlives this
        // fragment instance.
        assertEquals(EnumCalendarMode.LIST, new ScheduleFragmentImplV2().calendarMode);
    }

    @Test
    public void theWeekRowDrawsTheDaysWithEventMarksAndATapSelectsTheDay() throws Exception {
        ScheduleFragmentImplV2 page = openCalendarTab(new LaunchHomeActivity[1]);
        long today = DateFormatUtils.getDayStart(System.currentTimeMillis());
        idleUntilShown(page.diurnalPager, "Design review");
        ViewGroup week = null;
        // The week pager's current page is the child whose tag equals the current item index. Its
        // first child is the row of day cells.
        for (int i = 0; i < page.weekPager.getChildCount(); i++) {
            if (page.weekPager.getChildAt(i).getTag().equals(page.weekPager.getCurrentItem())) {
                week = (ViewGroup) ((ViewGroup) page.weekPager.getChildAt(i)).getChildAt(0);
            }
        }
        TextView todayCell = null;
        TextView otherDay = null;
        for (int i = 0; i < week.getChildCount(); i++) {
            TextView cell = (TextView) week.getChildAt(i);
            long day = ((DateRange) cell.getTag()).getTimeMillis();
            // Today's cell is matched by its exact day start. The other day must have no event, so
            // it skips tomorrow, which holds Planning, and any cell within an hour of today's
            // start.
            if (day == today) {
                todayCell = cell;
            } else if (day != today + 86400000L && Math.abs(day - today) > 3600000L) {
                otherDay = cell;
            }
        }
        assertEquals(7, week.getChildCount());
        // Today is selected and carries the bullet mark for a day with events. The chosen
        // event-free day has none.
        assertTrue(todayCell.isSelected() && todayCell.getText().toString().contains("\u2022"));
        assertFalse(otherDay.getText().toString().contains("\u2022"));
        // The up indicator sits below the day's laid-out all-day rows.
        int allDayHeight = ((View) shown(page.diurnalPager, "Team day").get(0).getParent()).getHeight();
        // The Team day view's parent is the all-day area. Its laid-out height must be nonzero and
        // exactly the up indicator's top margin.
        assertTrue(allDayHeight > 0);
        assertEquals(allDayHeight, ((ViewGroup.MarginLayoutParams) page.upIndicatorLayout.getLayoutParams()).topMargin);

        otherDay.performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertTrue(otherDay.isSelected());
        assertFalse(todayCell.isSelected());
        // The tapped day becomes the presenter's current calendar, compared at day start.
        assertEquals(((DateRange) otherDay.getTag()).getTimeMillis(), DateFormatUtils.getDayStart(page.presenter.getCurCalendar().getTimeInMillis()));
    }

    @Test
    public void deleteFromTheListDropsTheRowAndTheServersEvent() throws Exception {
        long today = DateFormatUtils.getDayStart(System.currentTimeMillis());
        // The titles set the ids and times. Standup has 7 letters, so it gets calendar id 47 and
        // starts at 07:00. Retro has 5, so it gets 45 and starts at 05:00. Each lasts 30 minutes.
        for (String title : new String[]{"Standup", "Retro"}) {
            CalendarObject calendar = new CalendarObject();
            calendar.folderId = "home-folder";
            calendar.calendarId = 40 + title.length();
            calendar.eventUniqueKey = "home-" + title;
            calendar.eventObject = new CalendarEventDetail();
            calendar.eventObject.title = title;
            calendar.eventObject.startTime = today + title.length() * 3600000L;
            calendar.eventObject.endTime = calendar.eventObject.startTime + 1800000L;
            // These are created through the data center, unlike the seeded instances, so both also
            // reach the server-side calendar service checked at the end.
            CalendarInterface.getInstance().getDataCenter().createEvent(calendar, null);
        }
        LaunchHomeActivity[] launched = new LaunchHomeActivity[1];
        ScheduleFragmentImplV2 page = openCalendarTab(launched);
        idleUntilShown(page.diurnalPager, "Retro");
        showList(launched[0]);
        // Before the delete the list reads Team day, Retro, Standup, Design review, Planning.
        int row = listTitles(page).indexOf("Retro");
        page.listView.getOnItemLongClickListener().onItemLongClick(page.listView, page.listView.getAdapter().getView(row, null, page.listView), row, row);
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The first entry of the long-press dialog is expected to delete the event.
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        settle();
        assertEquals(Arrays.asList("Team day", "Standup", "Design review", "Planning"), listTitles(page));

        // The tab's refresh pulls the folder from the server, which no longer holds the event.
        page.setUserVisibleHint(true);
        settle();
        assertEquals(Arrays.asList("Team day", "Standup", "Design review", "Planning"), listTitles(page));
        // Across all time the server holds one event for the folder. The three seeded instances
        // were only saved locally, and Retro is gone.
        List<CalendarObject> held = CalendarIdlService.getInstance().calendarService.listCalendars("home-folder", Long.MIN_VALUE, Long.MAX_VALUE);
        assertEquals(1, held.size());
        assertEquals("home-Standup", held.get(0).eventUniqueKey);
    }
}
