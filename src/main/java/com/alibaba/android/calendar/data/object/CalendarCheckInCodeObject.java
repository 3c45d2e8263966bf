package com.alibaba.android.calendar.data.object;

/** An event's check-in code as the calendar server answers it. */
public class CalendarCheckInCodeObject {
    public String code;
}
