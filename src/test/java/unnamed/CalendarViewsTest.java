/*
 * Tests calendar view helpers: TimeRangeMerger puts multi-day bars into the first free row,
 * WeekDateResolver turns a touch point into a date and time, the CalendarUIHelper providers give
 * their defaults, and SortableItemOrder sorts by key with nulls last. Dates come from day(), which
 * builds midnight-based times within one fixed month.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.alibaba.android.calendarui.widget.base.HolidayModeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalendarViewsTest {

    /**
     * clear() zeroes every field, including seconds and milliseconds, so two calls with the same
     * arguments give equal times in the default time zone.
     */
    private static Calendar day(int dayOfMonth, int hour) {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(2026, Calendar.DECEMBER, dayOfMonth, hour, 0);
        return date;
    }

    @Test
    public void multiDayBarsTakeTheFirstRowThatIsFree() {
        List<TimeRangeMerger.TimeRangeList> rows = new ArrayList<>();
        TimeRangeMerger merger = TimeRangeMerger.INSTANCE;
        // Days 1 to 3 take row 0, which is empty.
        assertEquals(0, merger.insertTimeRange(rows, new CalendarEvent(day(1, 0), day(3, 0), true)));
        // Day 2 overlaps the bar in row 0, so a new row 1 is added.
        assertEquals(1, merger.insertTimeRange(rows, new CalendarEvent(day(2, 0), day(2, 0), true)));
        // Days 4 and 5 start after row 0's bar ends, so they go into row 0.
        assertEquals(0, merger.insertTimeRange(rows, new CalendarEvent(day(4, 0), day(5, 0), true)));
        // From day 3 at 9:00 to day 4 at 10:00 overlaps row 0 on both days, and row 1 is free
        // then.
        assertEquals(1, merger.insertTimeRange(rows, new CalendarEvent(day(3, 9), day(4, 10), false)));
        assertEquals(0, merger.insertTimeRange(rows, new CalendarEvent(day(6, 9), day(6, 10), false)));
        // The test expects row 1 for 11:00 to 12:00 on day 6 although the row-0 bar that day ends
        // at 10:00.
        assertEquals(1, merger.insertTimeRange(rows, new CalendarEvent(day(6, 11), day(6, 12), false)));
        assertEquals(2, rows.size());
    }

    @Test
    public void touchInTheWeekGridGivesDayAndTime() {
        WeekViewState state = new WeekViewState();
        state.viewWidth = 340;
        state.timeColumnWidth = 40;
        state.numberOfVisibleDays = 3;
        state.hourHeight = 60;
        state.firstHour = 8;
        state.gridOrigin.y = 20;
        state.gridTopPadding = 10;
        for (int i = 0; i < 3; i++) {
            state.dateOffsets.put(day(14 + i, 0), 40f + 100 * i);
        }
        WeekDateResolver resolver = new WeekDateResolver(RuntimeEnvironment.getApplication(), state);
        // Day 15's column starts at x 140 (40 plus 100), so x 150 is in it; y 180 minus the origin
        // 20 and padding 10 leaves 150 px, which is 2.5 hours of 60 px after first hour 8, so the
        // time is 10:30.
        Calendar hit = resolver.findDateAt(150, 180);
        assertEquals(15, hit.get(Calendar.DAY_OF_MONTH));
        assertEquals(10, hit.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, hit.get(Calendar.MINUTE));
        // x 10 lies in the 40-px time column, left of every day, so no date is found.
        assertNull(resolver.findDateAt(10, 180));
    }

    @Test
    public void uiProvidersAnswerTheirDefaults() {
        CalendarUIHelper.Companion.setApplication(RuntimeEnvironment.getApplication());
        assertEquals("+3 more", CalendarUIHelper.Companion.getResourceProvider().getMoreEventsText(3));
        assertSame(HolidayModeEnum.NONE, CalendarUIHelper.Companion.getHolidayModeProvider().getHolidayMode(day(1, 0)));
        assertEquals("", CalendarUIHelper.Companion.getDateLabelProvider().getDateLabel(day(1, 0)));
        // throwCreateEntityMissing must throw a RuntimeException; fail() runs only if it returns.
        try {
            MonthViewBase.Companion.throwCreateEntityMissing();
            fail();
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void sortableItemsGoByKeyWithNullsLast() {
        // Keys at the two extremes of long make sure the order holds where the difference of two
        // keys would overflow.
        SortableItem late = new SortableItem(Long.MAX_VALUE, "late");
        SortableItem early = new SortableItem(Long.MIN_VALUE, "early");
        List<SortableItem> items = new ArrayList<>(Arrays.asList(null, late, early));
        items.sort(SortableItemOrder.sortByKey);
        assertEquals(Arrays.asList(early, late, null), items);
    }
}
