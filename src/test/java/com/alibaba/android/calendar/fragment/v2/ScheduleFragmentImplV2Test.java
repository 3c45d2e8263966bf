package com.alibaba.android.calendar.fragment.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.CalendarFolder;
import unnamed.DateFormatUtils;
import unnamed.DateRange;
import unnamed.FolderDataSourceImpl;
import unnamed.InstanceEventHolder;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class ScheduleFragmentImplV2Test {

    @After
    public void tearDown() {
        // The local event store outlives the test; other tests count the events of today.
        DataSourceCalendarImpl.removeIf(instance -> "home-folder".equals(instance.getFolderId()));
    }

    private static ArrayList<View> shown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    private static void idleUntilShown(View root, String text) throws InterruptedException {
        for (int i = 0; i < 50 && shown(root, text).isEmpty(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Signs in, stores today's and tomorrow's events and opens the home's calendar tab. */
    private static ScheduleFragmentImplV2 openCalendarTab(LaunchHomeActivity[] launched) {
        AuthService.getInstance().login("+86-13800000155");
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
        LaunchHomeActivity activity = Robolectric.setupActivity(LaunchHomeActivity.class);
        ViewGroup moreBar = (ViewGroup) activity.findViewById(R.id.home_more_bar);
        for (int i = 0; i < moreBar.getChildCount(); i++) {
            if ("home_tabApp_calendar_calendar".equals(((RawConfig) moreBar.getChildAt(i).getTag()).getKey())) {
                moreBar.getChildAt(i).performClick();
            }
        }
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        launched[0] = activity;
        return (ScheduleFragmentImplV2) activity.getSupportFragmentManager().findFragmentById(R.id.home_content);
    }

    @Test
    public void theHomeCalendarTabShowsTheDayOfTheDataCenterInDayModeAndSwitchesToTheList() throws Exception {
        LaunchHomeActivity[] launched = new LaunchHomeActivity[1];
        ScheduleFragmentImplV2 page = openCalendarTab(launched);
        LaunchHomeActivity activity = launched[0];

        // Day mode: today's all-day and timed events, not tomorrow's.
        idleUntilShown(page.diurnalPager, "Design review");
        assertEquals(View.VISIBLE, page.diurnalPager.getVisibility());
        assertEquals(1, shown(page.diurnalPager, "Team day").size());
        assertEquals(1, shown(page.diurnalPager, "10:00  Design review").size());
        assertTrue(shown(page.diurnalPager, "Planning").isEmpty());

        // The mode chooser switches to the list, which holds both days' events and is kept for the next visit.
        activity.findViewById(R.id.calendar_header_setting).performClick();
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        shown(content, "List").get(0).performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, page.diurnalPager.getVisibility());
        assertEquals(View.VISIBLE, page.swipeRefreshLayout.getVisibility());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < page.eventAdapter.getCount(); i++) {
            if (page.eventAdapter.getItem(i) instanceof InstanceEventHolder) {
                titles.add(((InstanceEventHolder) page.eventAdapter.getItem(i)).getTitle());
            }
        }
        assertEquals(Arrays.asList("Team day", "Design review", "Planning"), titles);
        assertEquals(EnumCalendarMode.LIST, new ScheduleFragmentImplV2().calendarMode);
    }

    @Test
    public void theWeekRowDrawsTheDaysWithEventMarksAndATapSelectsTheDay() throws Exception {
        ScheduleFragmentImplV2 page = openCalendarTab(new LaunchHomeActivity[1]);
        long today = DateFormatUtils.getDayStart(System.currentTimeMillis());
        idleUntilShown(page.diurnalPager, "Design review");
        ViewGroup week = null;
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
            if (day == today) {
                todayCell = cell;
            } else if (day != today + 86400000L && Math.abs(day - today) > 3600000L) {
                otherDay = cell;
            }
        }
        assertEquals(7, week.getChildCount());
        assertTrue(todayCell.isSelected() && todayCell.getText().toString().contains("\u2022"));
        assertFalse(otherDay.getText().toString().contains("\u2022"));

        otherDay.performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertTrue(otherDay.isSelected());
        assertFalse(todayCell.isSelected());
        assertEquals(((DateRange) otherDay.getTag()).getTimeMillis(), DateFormatUtils.getDayStart(page.presenter.getCurCalendar().getTimeInMillis()));
    }
}
