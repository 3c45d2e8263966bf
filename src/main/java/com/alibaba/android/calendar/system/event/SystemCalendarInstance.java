/*
 * Holds one device calendar instance for reading. The constructors set the event id, alert time,
 * title and all-day flag, and optionally a description and reminders. Only getters follow, so
 * nothing in this class changes the values after construction.
 */
package com.alibaba.android.calendar.system.event;

import java.util.Collections;
import java.util.List;

/** One instance of an event of the device's own calendar, with its reminders and when its alert fires. */
public class SystemCalendarInstance {
    private long eventId;
    private long alertTime;
    private String title;
    private boolean allDay;
    private String description;
    /**
     * Starts as an empty list, so the four-argument constructor leaves getRemindMinutes returning
     * 0.
     */
    private List<SystemCalendarReminder> reminders = Collections.emptyList();

    public SystemCalendarInstance(long eventId, long alertTime, String title, boolean allDay) {
        this.eventId = eventId;
        this.alertTime = alertTime;
        this.title = title;
        this.allDay = allDay;
    }

    public SystemCalendarInstance(long eventId, long alertTime, String title, boolean allDay, String description,
                                  List<SystemCalendarReminder> reminders) {
        this(eventId, alertTime, title, allDay);
        this.description = description;
        // The list is stored as passed, not copied. It must not be null, because getRemindMinutes
        // calls isEmpty on it.
        this.reminders = reminders;
    }

    public long getEventId() {
        return eventId;
    }

    public long getAlertTime() {
        return alertTime;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the same list object passed to the constructor, or the empty default.
     */
    public List<SystemCalendarReminder> getReminderMinutes() {
        return reminders;
    }

    /** The first reminder's minutes, 0 when it has none. */
    public int getRemindMinutes() {
        return reminders.isEmpty() ? 0 : reminders.get(0).getReminderMinutes();
    }
}
