package com.alibaba.android.calendar.base.model.enumeration;

/** Whether an event marks its attendees busy. */
public enum EnumCalendarFreeBusyStatus {
    FREE, BUSY
}
