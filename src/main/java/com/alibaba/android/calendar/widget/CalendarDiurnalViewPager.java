/*
 * Wraps one CalendarDiurnalView in a frame and drives it from outside. setCurrentDay records the
 * start of the selected day, and refresh asks the day-events delegate for that day's all-day and
 * timed events, then hands them to the view. Both scroll changes and a finished refresh report
 * where the timed rows lie relative to the visible area. init must run before refresh shows
 * anything, because refresh returns early until initialized is set. The long-press handler
 * captures the day start, so it is rebuilt whenever the day or the create listener changes.
 */
package com.alibaba.android.calendar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.Calendar;

import unnamed.DateFormatUtils;

/**
 * The day mode of the calendar home: the selected day's events, asked of the day-events delegate. While events lie
 * above or below the visible part it tells the indicator listener so.
 */
public class CalendarDiurnalViewPager extends FrameLayout {
    public interface OnDiurnalViewWeekViewVisibleDelegate {
        boolean isShown();
    }

    public interface DayEventsDelegate {
        java.util.List<ICalendarViewEvent> getAllDayEvents(long dayStartMillis);

        java.util.List<ICalendarViewEvent> getNotAllDayEvents(long dayStartMillis);
    }

    public interface CalendarDayEventsListener {
        void onDaySelected(long selectedDayStartMillis);
    }

    public interface OnShowViewChangeListener {
        void onShowView(int visibleHeight, int minTop, float upLineDistance, float downLineDistance);
    }

    public interface OnAllDayEventsListener {
        void onAllDayChanged(int distance);
    }

    public interface OnHour12Or24ChangeListener {
        void onHourChange(int paddingLeft);
    }

    /**
     * Set by init; until then refresh does nothing.
     */
    public boolean initialized;
    final CalendarDiurnalView dayView;
    /**
     * The start of the shown day from DateFormatUtils.getDayStart. It is 0 until setCurrentDay
     * first runs.
     */
    private long dayStartMillis;
    private OnDiurnalViewWeekViewVisibleDelegate weekViewVisibleDelegate;
    private DayEventsDelegate dayEventsDelegate;
    private CalendarDayEventsListener dayEventsListener;
    private OnShowViewChangeListener showViewChangeListener;
    private OnAllDayEventsListener allDayEventsListener;
    private OnHour12Or24ChangeListener hourChangeListener;
    private CalendarDiurnalView.OnRequestCreateListener requestCreateListener;

    public CalendarDiurnalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        dayView = new CalendarDiurnalView(context);
        addView(dayView);
        // The view tree observer reports scrolls anywhere in the tree, so the positions are
        // recomputed on each scroll step.
        dayView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                reportVisibleEvents();
            }
        });
    }

    public void setWeekViewVisibleDelegate(OnDiurnalViewWeekViewVisibleDelegate delegate) {
        weekViewVisibleDelegate = delegate;
    }

    public void setDayEventsDelegate(DayEventsDelegate delegate) {
        dayEventsDelegate = delegate;
    }

    public void setCalendarDayEventsListener(CalendarDayEventsListener listener) {
        dayEventsListener = listener;
    }

    public void setViewPagerOnShowViewChangeListener(OnShowViewChangeListener listener) {
        showViewChangeListener = listener;
    }

    public void setOnAllDayEventsListener(OnAllDayEventsListener listener) {
        allDayEventsListener = listener;
    }

    public void setViewPagerOnHour12Or24ChangeListener(OnHour12Or24ChangeListener listener) {
        hourChangeListener = listener;
    }

    public void setRequestCreateListener(CalendarDiurnalView.OnRequestCreateListener listener) {
        requestCreateListener = listener;
        // Rebinds the long press with the current day start, so the new listener creates events on
        // the shown day.
        dayView.setRequestCreateListener(listener, dayStartMillis);
    }

    /** Shows the calendar's day, once; the time column's padding is told to the hour listener. */
    public void init(Calendar calendar) {
        // Set before the refresh below so refresh passes its initialized guard.
        initialized = true;
        if (hourChangeListener != null) {
            // The listener receives this frame's current left padding.
            hourChangeListener.onHourChange(getPaddingLeft());
        }
        setCurrentDay(calendar);
        refresh();
    }

    /** Moves to the calendar's day; a different day is told to the day listener. */
    public void setCurrentDay(Calendar calendar) {
        // Every time within one day maps to the same start, so moving inside a day neither rebinds
        // nor notifies. Nothing here refreshes; the new day's events appear only after refresh is
        // called.
        long dayStart = DateFormatUtils.getDayStart(calendar.getTimeInMillis());
        if (dayStart != dayStartMillis) {
            dayStartMillis = dayStart;
            dayView.setRequestCreateListener(requestCreateListener, dayStart);
            if (dayEventsListener != null) {
                dayEventsListener.onDaySelected(dayStart);
            }
        }
    }

    /** Asks the delegate for the day's events again and shows them. */
    public void refresh() {
        // Without a delegate, or before init, the view keeps whatever rows it already had.
        if (dayEventsDelegate == null || !initialized) {
            return;
        }
        dayView.show(dayEventsDelegate.getAllDayEvents(dayStartMillis), dayEventsDelegate.getNotAllDayEvents(dayStartMillis));
        // The new rows are laid out on the next pass; their height and places are read after it.
        dayView.post(new Runnable() {
            @Override
            public void run() {
                if (allDayEventsListener != null) {
                    allDayEventsListener.onAllDayChanged(dayView.allDayList.getHeight());
                }
                reportVisibleEvents();
            }
        });
    }

    void reportVisibleEvents() {
        // There is nothing to report without a listener or when the day has no timed rows; all-day
        // rows are never counted.
        if (showViewChangeListener == null || dayView.eventList.getChildCount() == 0) {
            return;
        }
        // Row tops are relative to eventList. Adding eventList's own top puts them in the scroll
        // content's space, the same space as getScrollY. For example, eventList at 120 with its
        // first row at 0 gives 120.
        int top = dayView.eventList.getTop();
        float firstTop = top + dayView.eventList.getChildAt(0).getTop();
        float lastBottom = top + dayView.eventList.getChildAt(dayView.eventList.getChildCount() - 1).getBottom();
        // Passes the scroll view's height as visibleHeight, the scroll offset as minTop, the first
        // row's top as upLineDistance, and the last row's bottom as downLineDistance.
        showViewChangeListener.onShowView(dayView.getHeight(), dayView.getScrollY(), firstTop, lastBottom);
    }

    public boolean isAllDayScrolled() {
        // Always false: the all-day list scrolls together with the timed list inside the same
        // scroll view.
        return false;
    }

    public boolean isEventListScrolled() {
        // True once the scroll view has moved off its top.
        return dayView.getScrollY() > 0;
    }

    public boolean isPageScrolling() {
        // Always false; this frame holds a single day view and has no pages to swipe.
        return false;
    }

    /** The header opened or folded: the day keeps the remaining height. */
    public void onCalendarLayoutChanged() {
        requestLayout();
    }

    public void scrollUp() {
        // Scrolls by one visible height; ScrollView stops at the top and bottom ends.
        dayView.smoothScrollBy(0, -dayView.getHeight());
    }

    public void scrollDown() {
        dayView.smoothScrollBy(0, dayView.getHeight());
    }

    /** The day mode has nothing of its own to close. */
    public boolean handleBackPressed() {
        return false;
    }

    public void release() {
        // With these cleared, refresh and reportVisibleEvents return early. The other listeners
        // stay set.
        dayEventsDelegate = null;
        showViewChangeListener = null;
    }

}
