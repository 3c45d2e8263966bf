package com.alibaba.android.calendar.widget.weekview.adapter;

import com.alibaba.android.calendar.widget.ICalendarViewEvent;

import java.util.List;

/** What the three-day view shows of each day: its events. */
public interface WeekViewAdapterV2 {
    List<ICalendarViewEvent> getDayEvents(long dayStartMillis);
}
