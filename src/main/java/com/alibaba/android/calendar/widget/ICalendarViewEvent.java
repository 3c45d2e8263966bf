package com.alibaba.android.calendar.widget;

/** An event as the calendar's day views draw it. */
public interface ICalendarViewEvent {
    String getTitle();

    long getStartTimeMillis();

    long getEndTimeMillis();
}
