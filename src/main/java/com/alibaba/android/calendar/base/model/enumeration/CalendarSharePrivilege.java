package com.alibaba.android.calendar.base.model.enumeration;

/** What a shared calendar lets its viewers see (the folder's privilege, by value). */
public enum CalendarSharePrivilege {
    UNKNOWN(0),
    /** Only whether its owner is free or busy. */
    VIEW_FREE_BUSY(1);

    private final int value;

    CalendarSharePrivilege(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static CalendarSharePrivilege from(int value) {
        for (CalendarSharePrivilege privilege : values()) {
            if (privilege.value == value) {
                return privilege;
            }
        }
        return UNKNOWN;
    }
}
