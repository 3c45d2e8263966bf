package com.alibaba.android.calendar.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.alibaba.android.calendar.enumeration.EnumCalendarOneWeekStartDay;

import unnamed.DateRange;

/**
 * Base of the month and week grids: it keeps the selected day, the week's first day and the adapter that tells
 * which days have events; a reset loads the events of the new day's page.
 */
public class CalendarBaseMonthViewPager extends ViewPager {
    public enum REFRESH_MODE {
        CURRENT_PAGE
    }

    public interface OnPageChangePreLoadListener {
        void onPageChangePreLoad(DateRange calendarBean);
    }

    /** Whether the last page change came from the user's swipe. */
    public boolean userSwiped;
    protected DateRange selectedDay;
    protected EnumCalendarOneWeekStartDay startDay = EnumCalendarOneWeekStartDay.SUNDAY;
    protected ICalendarDayViewAdapter dayViewAdapter;
    private CalendarMonthView.OnItemSelectListener itemSelectListener;
    private CalendarMonthView.OnItemClickListener itemClickListener;
    private OnPageChangePreLoadListener preLoadListener;
    private boolean clickSwitchesMonth = true;
    private boolean scrolling;

    public CalendarBaseMonthViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableClickMonthItemToSwitchMonth(boolean enabled) {
        clickSwitchesMonth = enabled;
    }

    public void setOnItemSelectListener(CalendarMonthView.OnItemSelectListener listener) {
        itemSelectListener = listener;
    }

    public void setOnItemClickListener(CalendarMonthView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnPageChangePreLoadListener(OnPageChangePreLoadListener listener) {
        preLoadListener = listener;
    }

    public void setICalendarDayViewAdapter(ICalendarDayViewAdapter adapter) {
        dayViewAdapter = adapter;
    }

    /** Shows the page of the day with the given first weekday and loads that page's events. */
    public void reset(DateRange day, EnumCalendarOneWeekStartDay startDay) {
        this.startDay = startDay;
        selectedDay = day;
        userSwiped = false;
        if (preLoadListener != null) {
            preLoadListener.onPageChangePreLoad(day);
        }
        refresh(REFRESH_MODE.CURRENT_PAGE);
    }

    public void selectDay(DateRange day, boolean smooth, boolean notify) {
        selectedDay = day;
        refresh(REFRESH_MODE.CURRENT_PAGE);
    }

    /** Marks the grid as showing events on the selected day (activated) and redraws it. */
    public void refresh(REFRESH_MODE mode) {
        setActivated(dayViewAdapter != null && selectedDay != null && dayViewAdapter.hasEvents(selectedDay.getTimeMillis()));
        invalidate();
    }

    public void onPageScrolling() {
        scrolling = true;
    }

    public void onPageScrollSettled() {
        scrolling = false;
    }
}
