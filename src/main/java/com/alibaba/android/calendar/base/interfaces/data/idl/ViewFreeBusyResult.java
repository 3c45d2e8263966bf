package com.alibaba.android.calendar.base.interfaces.data.idl;

/** The calendar server's free/busy view of people. */
public class ViewFreeBusyResult {
    /** The busy times, each {start, end}. */
    public java.util.List<long[]> busyTimes = new java.util.ArrayList<>();
}
