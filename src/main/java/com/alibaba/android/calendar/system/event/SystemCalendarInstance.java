package com.alibaba.android.calendar.system.event;

/** One instance of an event of the device's own calendar, with when its alert fires. */
public class SystemCalendarInstance {
    private long eventId;
    private long alertTime;
    private String title;
    private boolean allDay;

    public SystemCalendarInstance(long eventId, long alertTime, String title, boolean allDay) {
        this.eventId = eventId;
        this.alertTime = alertTime;
        this.title = title;
        this.allDay = allDay;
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
}
