package com.alibaba.android.calendar.enumeration;

import java.util.Calendar;

/** The day a calendar week starts on, with its java.util.Calendar day. */
public enum EnumCalendarOneWeekStartDay {
    SUNDAY(Calendar.SUNDAY), MONDAY(Calendar.MONDAY), TUESDAY(Calendar.TUESDAY), WEDNESDAY(Calendar.WEDNESDAY),
    THURSDAY(Calendar.THURSDAY), FRIDAY(Calendar.FRIDAY), SATURDAY(Calendar.SATURDAY);

    private final int dayOfWeek;

    EnumCalendarOneWeekStartDay(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    /** The day for a Calendar day; Sunday for any other value. */
    public static EnumCalendarOneWeekStartDay fromDayOfWeek(int dayOfWeek) {
        for (EnumCalendarOneWeekStartDay day : values()) {
            if (day.dayOfWeek == dayOfWeek) {
                return day;
            }
        }
        return SUNDAY;
    }
}
