package com.alibaba.android.calendar.base.model.enumeration;

/** Which instances of a recurring event an action takes: this one, this and the following, or all. */
public enum EnumCalendarScope {
    ONE("ONE"), TAIL("TAIL"), ALL("ALL");

    private final String value;

    EnumCalendarScope(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
