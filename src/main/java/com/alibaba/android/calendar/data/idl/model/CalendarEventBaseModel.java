package com.alibaba.android.calendar.data.idl.model;

/** One event of a range: where it is, what it is called, when, and the page that shows it. */
public class CalendarEventBaseModel {
    public String folderId;
    public String uniqueId;
    public String title;
    public long startTime;
    public long endTime;
    public String detailUrl;
}
