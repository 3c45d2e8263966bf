package com.alibaba.android.calendar.enumeration;

/** What a pushed calendar record asks for. */
public enum EnumCalendarRecordStatus {
    ADD_OR_UPDATE(0), DELETE(1);

    private final int value;

    EnumCalendarRecordStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
