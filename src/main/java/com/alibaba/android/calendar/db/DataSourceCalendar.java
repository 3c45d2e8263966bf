package com.alibaba.android.calendar.db;

import com.alibaba.android.calendar.data.object.InstanceShowObject;

import java.util.List;

import unnamed.CalendarFolder;

/** The local store of calendar events. */
public interface DataSourceCalendar {
    /** The folder's (every folder's when it is null) instances that start in [startMillis, endMillis), by start. */
    List<InstanceShowObject> queryInstances(CalendarFolder folder, long startMillis, long endMillis);
}
