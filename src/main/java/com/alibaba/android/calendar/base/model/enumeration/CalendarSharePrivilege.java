package com.alibaba.android.calendar.base.model.enumeration;

/** What a shared calendar lets its viewers see (the folder's privilege). */
public final class CalendarSharePrivilege {
    /** Only whether its owner is free or busy. */
    public static final int VIEW_FREE_BUSY = 1;

    private CalendarSharePrivilege() {
    }
}
