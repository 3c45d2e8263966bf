package com.alibaba.android.calendar.data.object;

/** A calendar alert pushed for a calendar: its id, kind and the texts of its float window. */
public class CalendarAlertObject {
    public long id;
    public int alertType;
    public String headerIcon;
    public String headerTitle;
    public String title;
    public String content;
    public String actionText;
    public String folderId;
    /** The link the alert's notification opens. */
    public String payload;

    public enum CALENDAR_ALERT_TYPE {
        CALENDAR(0), CALENDAR_REMIND(1);

        private final int value;

        CALENDAR_ALERT_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
