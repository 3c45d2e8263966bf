package com.alibaba.android.calendar.enumeration;

/** The event fields a change notice can flag as changed, by their key in the notice. */
public enum EnumNotificationUpdateFieldType {
    SUBJECT("subject"), EVENT_TIME("eventTime"), LOCATION("location");

    private final String value;

    EnumNotificationUpdateFieldType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
