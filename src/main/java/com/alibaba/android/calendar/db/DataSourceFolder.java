package com.alibaba.android.calendar.db;

import java.util.List;

import unnamed.CalendarFolder;

/** The local store of calendar folders. */
public interface DataSourceFolder {
    /** The folders whose reminders are pushed by this device (public calendars). */
    List<CalendarFolder> queryFolderObjectOfLocalPush();
}
