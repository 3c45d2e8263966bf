/*
 * Keeps the loaded calendar instances in dayEvents, a map from each day's start to that day's
 * events, which the month, week, full-month and custom-week adapters and the list all read. Loads
 * go to the calendar data center; results are posted to the main thread, where onLoaded rebuilds
 * the covered days, asks the view to refresh every mode and rebuilds the list rows. curCalendar
 * holds the selected day, and selecting a day that is not loaded loads its month. init hooks a
 * reload into CalendarSyncHelper, and destroy removes it and keeps later results away from the
 * view.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.calendar.base.interfaces.CalendarInterface;
import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.android.calendar.enumeration.EnumCalendarMode;
import com.alibaba.android.calendar.enumeration.EnumCalendarOneWeekStartDay;
import com.alibaba.android.calendar.fragment.v2.ScheduleFragmentContractV2;
import com.alibaba.android.calendar.list.adapter.CalendarEventAdapter;
import com.alibaba.android.calendar.list.data.object.IEvent;
import com.alibaba.android.calendar.manager.FullMonthCalendarDetailPopupWindowManager;
import com.alibaba.android.calendar.widget.ICalendarDayViewAdapter;
import com.alibaba.android.calendar.widget.ICalendarViewEvent;
import com.alibaba.android.calendar.widget.weekview.adapter.WeekViewAdapterV2;
import com.alibaba.wukong.Callback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The calendar home's presenter: it loads the instances of the shown month (a week wider on both sides) from the
 * calendar data center, keeps them by day, and has the page show the selected day's events in its mode. A "uid"
 * argument makes it another user's shared calendar; "targetDateTime" selects a day.
 */
public class SchedulePresenterImpl implements ScheduleFragmentContractV2.Presenter {
    /**
     * Milliseconds in 24 hours; the day loops in onLoaded also cope with days a clock change makes
     * 23 or 25 hours long.
     */
    static final long DAY = 86400000L;
    final ScheduleFragmentContractV2.View view;
    private final Bundle arguments;
    /**
     * The selected day: moved by changeToSelectedDay and by list scrolling, and read by
     * requestRefresh to pick the month to load.
     */
    private final Calendar curCalendar = CalendarFactory.newCalendar();
    /** The shown events of each loaded day (by its start), each day's by start. */
    final Map<Long, List<InstanceEventHolder>> dayEvents = new TreeMap<>();
    private CalendarEventAdapter listAdapter;
    private boolean destroyed;
    /**
     * The last list scroll position, read only by the report line of tryUploadReportData.
     */
    private int listPosition;
    private int listTop;

    /**
     * One adapter serves the month, week and full-month views: a day has events when its loaded
     * list is non-empty, and a day not loaded reads as empty.
     */
    private final ICalendarDayViewAdapter dayViewAdapter = new ICalendarDayViewAdapter() {
        @Override
        public boolean hasEvents(long dayStartMillis) {
            List<InstanceEventHolder> events = dayEvents.get(dayStartMillis);
            return events != null && !events.isEmpty();
        }
    };

    public SchedulePresenterImpl(ScheduleFragmentContractV2.View view, Bundle arguments) {
        this.view = view;
        // A null bundle becomes an empty one, so the uid and targetDateTime lookups need no null
        // check.
        this.arguments = arguments == null ? new Bundle() : arguments;
    }

    /** Loads the shown events again after the calendar synced (see CalendarSyncHelper). */
    private final Runnable reload = new Runnable() {
        @Override
        public void run() {
            requestRefresh(true);
        }
    };

    @Override
    public void init() {
        view.refreshOneWeekStartDay(getCalendarOneWeekStartDay());
        // Only one page is hooked at a time: a later init replaces an earlier page's reload.
        CalendarSyncHelper.shownPageReload = reload;
    }

    @Override
    public void handleIntent() {
        onNewIntent(arguments);
    }

    @Override
    public void onNewIntent(Bundle extras) {
        // A missing or zero targetDateTime leaves the selection as it is.
        long target = extras == null ? 0 : extras.getLong("targetDateTime", 0);
        if (target > 0) {
            changeToSelectedDay(target);
        }
    }

    @Override
    public void destroy() {
        destroyed = true;
        // Clears the hook only while it is still this page's, so a page hooked since is kept.
        if (CalendarSyncHelper.shownPageReload == reload) {
            CalendarSyncHelper.shownPageReload = null;
        }
    }

    @Override
    public boolean isInShareSchedulePage() {
        // Any non-empty uid argument marks the shared-calendar page.
        return !TextUtils.isEmpty(arguments.getString("uid"));
    }

    @Override
    public Calendar getCurCalendar() {
        return curCalendar;
    }

    @Override
    public EnumCalendarOneWeekStartDay getCalendarOneWeekStartDay() {
        return CloudSettings.getOneWeekStartDay();
    }

    @Override
    public void initHeaderWeekAndMonthViewAdapter() {
        view.setMonthViewAdapter(dayViewAdapter);
        view.setWeekViewAdapter(dayViewAdapter);
    }

    @Override
    public void initListCalendarEventAdapter() {
        listAdapter = new CalendarEventAdapter();
        view.setCalendarEventListAdapter(listAdapter);
        // Fills the list from what is already loaded, possibly nothing yet; each onLoaded fills it
        // again.
        refreshList();
    }

    @Override
    public void initCustomWeekViewAdapter() {
        view.setCustomWeekViewAdapter(new WeekViewAdapterV2() {
            @Override
            public List<ICalendarViewEvent> getDayEvents(long dayStartMillis) {
                // The custom week view gets both all-day and timed events of the day.
                return listDayEvents(true, true, dayStartMillis);
            }
        });
    }

    @Override
    public void initFullMonthCalendarDayViewAdapter() {
        view.setFullMonthViewAdapter(dayViewAdapter);
    }

    /** Loads the events of the range's month, a week wider on both sides. */
    @Override
    public void loadAllEvent(DateRange range) {
        if (range == null) {
            return;
        }
        Calendar first = CalendarFactory.newCalendar();
        // Starts from the first of the range's month: a range in March gives March 1 and next
        // becomes April 1, so the load runs from seven days before March 1 to seven days after
        // April 1.
        first.setTimeInMillis(new DateRange(range.year, range.month, 1).getTimeMillis());
        Calendar next = (Calendar) first.clone();
        next.add(Calendar.MONTH, 1);
        load(first.getTimeInMillis() - 7 * DAY, next.getTimeInMillis() + 7 * DAY);
    }

    /** Loads the range's day alone first, so the first screen shows before the whole month is read. */
    @Override
    public void preloadMinimumScreenNeedEvent(EnumCalendarMode mode, DateRange range) {
        long start = range.getTimeMillis();
        // Three days in the three-day mode, one day otherwise, starting at the range's time.
        load(start, start + (mode == EnumCalendarMode.THREE_DIURNAL ? 3 : 1) * DAY);
    }

    /**
     * Reloads the selected day's month with its week on both sides; force does not change what is
     * loaded.
     */
    @Override
    public void requestRefresh(boolean force) {
        loadAllEvent(DateRange.fromCalendar(curCalendar));
    }

    private void load(final long start, final long end) {
        view.showProgressBar();
        // The query is given end - 1, the last millisecond before end, because onLoaded treats end
        // as exclusive.
        CalendarInterface.getInstance().getDataCenter().queryInstanceShowObjects(start, end - 1, new Callback<List<InstanceShowObject>>() {
            @Override
            public void onSuccess(final List<InstanceShowObject> instances) {
                // The result is handled on the main thread, so dayEvents and the view are changed
                // there.
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        onLoaded(start, end, instances);
                    }
                });
            }

            @Override
            public void onException(String code, String reason) {
                CalendarLog.log(false, "[SchedulePresenterImpl] load failed ", code, reason);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // After destroy the progress bar is left alone; a failed load leaves the
                        // loaded days unchanged.
                        if (!destroyed) {
                            view.dismissProgressBar();
                        }
                    }
                });
            }

            // Partial results are not used; only the final list reaches onLoaded.
            @Override
            public void onProgress(List<InstanceShowObject> instances, int progress) {
            }
        });
    }

    /** Replaces the days of [start, end) with the loaded instances (each on every day it overlaps) and shows them. */
    void onLoaded(long start, long end, List<InstanceShowObject> instances) {
        if (destroyed) {
            return;
        }
        // Every day in [start, end) first gets a new empty list, replacing any earlier one, so
        // days without instances show nothing; start may lie inside a day, hence getDayStart on
        // the key. The next day is found by adding a day plus an hour and taking that day's start,
        // which lands on the following day whether the current day is 23, 24 or 25 hours long.
        for (long day = start; day < end; day = DateFormatUtils.getDayStart(day + DAY + 3600000L)) {
            dayEvents.put(DateFormatUtils.getDayStart(day), new ArrayList<InstanceEventHolder>());
        }
        if (instances != null) {
            for (InstanceShowObject instance : instances) {
                // The instance's last millisecond, but never before its start, so a zero-length
                // instance still lands on its start day and one ending exactly at midnight does
                // not spill into the next day.
                long last = Math.max(instance.getInstanceStartTimeMillis(), instance.getInstanceEndTimeMillis() - 1);
                // Walks from the day of the later of the instance's start and the load start,
                // while the day is not past the instance's last millisecond and is still inside
                // the loaded range.
                for (long day = DateFormatUtils.getDayStart(Math.max(instance.getInstanceStartTimeMillis(), start)); day <= last && day < end;
                     day = DateFormatUtils.getDayStart(day + DAY + 3600000L)) {
                    List<InstanceEventHolder> events = dayEvents.get(day);
                    if (events != null) {
                        // An instance of a recurring event has a recurrence id other than its start time.
                        events.add(new InstanceEventHolder(instance,
                                !instance.getRecurrenceIdOrStartTime().equals(String.valueOf(instance.getInstanceStartTimeMillis()))));
                    }
                }
            }
        }
        // Every loaded day is sorted by start time, not only those this load filled.
        for (List<InstanceEventHolder> events : dayEvents.values()) {
            Collections.sort(events, new Comparator<InstanceEventHolder>() {
                @Override
                public int compare(InstanceEventHolder a, InstanceEventHolder b) {
                    return Long.compare(a.getStartTimeMillis(), b.getStartTimeMillis());
                }
            });
        }
        // All modes are refreshed after every load, a one-day preload included.
        view.dismissProgressBar();
        view.refreshDiurnalView();
        view.refreshMonthAndWeekView();
        view.refreshFullMonthView();
        view.refreshCustomWeekView();
        refreshList();
    }

    @Override
    public List<ICalendarViewEvent> listDayEvents(boolean allDay, boolean notAllDay, long dayStartMillis) {
        List<ICalendarViewEvent> result = new ArrayList<>();
        List<InstanceEventHolder> events = dayEvents.get(DateFormatUtils.getDayStart(dayStartMillis));
        if (events != null) {
            for (InstanceEventHolder event : events) {
                boolean isAllDay = event.showObject.isAllDayEvent();
                // An event is kept when its kind, all-day or timed, is asked for; asking for
                // neither gives an empty list.
                if (isAllDay ? allDay : notAllDay) {
                    result.add(event);
                }
            }
        }
        return result;
    }

    /** The list's rows: each loaded day's events (a day of today or later without events as one row). */
    private List<IEvent> listRows() {
        List<IEvent> rows = new ArrayList<>();
        // Only a day whose key equals today's start gets the empty-day row; the boxed key is
        // unboxed for the == against a long, so values are compared.
        long today = DateFormatUtils.getDayStart(System.currentTimeMillis());
        for (Map.Entry<Long, List<InstanceEventHolder>> day : dayEvents.entrySet()) {
            List<InstanceEventHolder> events = day.getValue();
            for (int i = 0; i < events.size(); i++) {
                // Rows are new holders, so setting firstItem and lastItem leaves the objects held
                // by dayEvents untouched.
                InstanceEventHolder row = new InstanceEventHolder(events.get(i).showObject, events.get(i).isRepeatEvent());
                row.firstItem = i == 0;
                row.lastItem = i == events.size() - 1;
                rows.add(row);
            }
            if (events.isEmpty() && day.getKey() == today) {
                rows.add(new SpecialEventOne());
            }
        }
        return rows;
    }

    private void refreshList() {
        if (listAdapter != null) {
            // Does nothing until initListCalendarEventAdapter has created the adapter.
            listAdapter.setRows(listRows());
            view.refreshListFooter();
        }
    }

    @Override
    public void changeToSelectedDay(long millis) {
        curCalendar.setTimeInMillis(millis);
        view.refreshDate(millis);
        view.changeToSelectedDay();
        // A day not yet in dayEvents loads its whole month; a loaded day, even an empty one, loads
        // nothing.
        if (!dayEvents.containsKey(DateFormatUtils.getDayStart(millis))) {
            loadAllEvent(DateRange.fromCalendar(curCalendar));
        }
    }

    /** The day mode moves to the selected day; the list scrolls to the selected day's first row. */
    @Override
    public void changeDiurnalOrListView() {
        if (view.isDiurnalMode()) {
            view.changeDiurnalViewPager();
        } else if (view.isListMode() && listAdapter != null) {
            long selected = DateFormatUtils.getDayStart(curCalendar.getTimeInMillis());
            for (int i = 0; i < listAdapter.getCount(); i++) {
                IEvent row = listAdapter.getItem(i);
                // Scrolls to the first event row starting at or after the selected day's start;
                // the empty-day row is skipped, and with no such row the list stays where it is.
                if (row instanceof InstanceEventHolder && ((InstanceEventHolder) row).getStartTimeMillis() >= selected) {
                    view.scrollListViewToPosition(i, 0);
                    return;
                }
            }
        }
    }

    @Override
    public void onMonthViewItemSelected(DateRange range) {
        // The month, week and full-month selections all go through changeToSelectedDay alike.
        changeToSelectedDay(range.getTimeMillis());
    }

    @Override
    public void onWeekViewItemSelected(DateRange range) {
        changeToSelectedDay(range.getTimeMillis());
    }

    @Override
    public void onFullMonthViewItemSelected(DateRange range) {
        changeToSelectedDay(range.getTimeMillis());
    }

    /** A tap on a full-month day shows that day's events below it. */
    @Override
    public void onFullMonthViewItemClicked(android.view.View v, DateRange range) {
        // The popup shows only titles, one text view per event, all-day and timed alike.
        LinearLayout content = new LinearLayout(v.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        for (ICalendarViewEvent event : listDayEvents(true, true, range.getTimeMillis())) {
            TextView row = new TextView(v.getContext());
            row.setText(event.getTitle());
            content.addView(row);
        }
        FullMonthCalendarDetailPopupWindowManager.Holder.getInstance().show(v, content);
    }

    @Override
    public void requestCreateCalendar(long startMillis, long endMillis) {
        Calendar start = CalendarFactory.newCalendar();
        start.setTimeInMillis(startMillis);
        // Only the start reaches the create page; endMillis is not passed on.
        CalendarNavigator.openCreateEvent(view.getActivity(), DateRange.fromCalendar(start));
    }

    @Override
    public void recordListViewScrollPosition(int position, int top) {
        listPosition = position;
        listTop = top;
    }

    /** The list's top row's day becomes the selected day (the list itself stays where the user scrolled it). */
    @Override
    public void onTouchScrolled(int firstVisibleItem) {
        // Only event rows move the selection; an empty-day row or a position past the end changes
        // nothing.
        if (listAdapter != null && firstVisibleItem < listAdapter.getCount() && listAdapter.getItem(firstVisibleItem) instanceof InstanceEventHolder) {
            long start = ((InstanceEventHolder) listAdapter.getItem(firstVisibleItem)).getStartTimeMillis();
            curCalendar.setTimeInMillis(start);
            view.refreshDate(start);
            view.refreshWeekTitleIndex(start);
        }
    }

    @Override
    public void refreshDayAndWeekday(int firstVisibleItem, boolean isScrolledToTop) {
        if (listAdapter != null && firstVisibleItem < listAdapter.getCount()) {
            view.refreshDayAndWeekday(listAdapter.getItem(firstVisibleItem), isScrolledToTop);
        }
    }

    /** Stops sharing the user's folders with these people. */
    @Override
    public void stopCalendarShareToUsers(List<Long> userIds) {
        // Removes the given ids from every share list in CalendarFolderManager's sharePeople,
        // whichever folder it belongs to.
        for (List<Long> people : CalendarFolderManager.getInstance().sharePeople.values()) {
            people.removeAll(userIds);
        }
    }

    /** The mail calendar's events come with the data center's records; nothing of their own to sync here. */
    @Override
    public void syncMailEvents() {
    }

    @Override
    public void syncMailFolders() {
        view.refreshCalendarDrawerAliMailFolders();
    }

    /** Logs what the home shows (events loaded and the list position) for the calendar's reports. */
    @Override
    public void tryUploadReportData() {
        // dayEvents.size() counts loaded days, empty ones included.
        CalendarLog.log(true, "[SchedulePresenterImpl] days loaded=", String.valueOf(dayEvents.size()),
                ", list position=", String.valueOf(listPosition), ", top=", String.valueOf(listTop));
    }

    @Override
    public void renderSkinView(boolean render) {
        // The render flag is not read: both cases refresh the same two views.
        view.refreshMonthAndWeekView();
        view.refreshFullMonthView();
    }
}
