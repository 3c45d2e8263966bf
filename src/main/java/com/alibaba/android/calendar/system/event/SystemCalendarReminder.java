package com.alibaba.android.calendar.system.event;

/** One reminder of a device calendar event: how many minutes before it starts. */
public class SystemCalendarReminder {
    private final int reminderMinutes;

    public SystemCalendarReminder(int reminderMinutes) {
        this.reminderMinutes = reminderMinutes;
    }

    public int getReminderMinutes() {
        return reminderMinutes;
    }
}
