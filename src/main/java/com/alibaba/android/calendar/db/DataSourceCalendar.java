package com.alibaba.android.calendar.db;

import com.alibaba.android.calendar.data.object.InstanceShowObject;

import java.util.List;

import unnamed.CalendarDBQueryParam;
import unnamed.CalendarEventUniqueKeyParam;
import unnamed.CalendarFolder;
import unnamed.CalendarObject;

/** The local store of calendar events. */
public interface DataSourceCalendar {
    /** The folder's (every folder's when it is null) instances that start in [startMillis, endMillis), by start. */
    List<InstanceShowObject> queryInstances(CalendarFolder folder, long startMillis, long endMillis);

    /** The instances of these folders that start in [startMillis, endMillis), by start. */
    List<InstanceShowObject> queryInstances(List<CalendarFolder> folders, long startMillis, long endMillis);

    /** Keeps the records by folder and unique key (a later one replaces the one stored); the count kept. */
    int saveCalendarsWithUniqueKey(List<CalendarObject> calendars);

    /** Removes the records by folder and calendar id; the count removed. */
    int deleteCalendarByCalendarDBQueryParam(List<CalendarDBQueryParam> params);

    /** Removes the records by folder and event unique key; the count removed. */
    int deleteCalendarByEventUniqueKeyParam(List<CalendarEventUniqueKeyParam> params);

    /** The records of the folders. */
    List<CalendarObject> queryCalendars(List<String> folderIds, boolean withDeleted);

    List<CalendarObject> queryCalendarByCalendarDBQueryParam(List<CalendarDBQueryParam> params);

    List<CalendarObject> queryCalendarByCalendarEventUniqueKeyParam(List<CalendarEventUniqueKeyParam> params);
}
