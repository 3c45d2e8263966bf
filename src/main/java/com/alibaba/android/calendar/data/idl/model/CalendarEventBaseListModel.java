package com.alibaba.android.calendar.data.idl.model;

import java.util.ArrayList;
import java.util.List;

/** The events of a range, by start. */
public class CalendarEventBaseListModel {
    public List<CalendarEventBaseModel> calendarEvents = new ArrayList<>();
}
