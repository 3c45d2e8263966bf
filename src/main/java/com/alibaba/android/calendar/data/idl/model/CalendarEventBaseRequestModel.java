package com.alibaba.android.calendar.data.idl.model;

/** A request for the events of a time range (of every selected calendar, or of the caller's own). */
public class CalendarEventBaseRequestModel {
    public long startTime;
    public long endTime;
    public String tzId;
    public boolean allSelectedFolders;
}
