package com.alibaba.android.calendar.widget;

/** What the month and week grids ask of each day. */
public interface ICalendarDayViewAdapter {
    boolean hasEvents(long dayStartMillis);
}
