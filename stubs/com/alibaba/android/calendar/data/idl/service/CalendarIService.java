// Stand-in for the calendar server's RPC service (the server is not here): keeps the records, shared folders, folder settings and profile-entry choices it is given and answers from them.
package com.alibaba.android.calendar.data.idl.service;

import com.alibaba.android.calendar.data.idl.model.FolderSettingUpdateModel;
import com.selrovel.idl.client.RequestHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CalendarFolder;
import unnamed.CalendarObject;

public class CalendarIService {
    private final List<CalendarObject> records = new ArrayList<>();
    private final List<CalendarFolder> shareFolders = new ArrayList<>();
    /** Setting values by folder id and key. */
    public final Map<String, Map<String, String>> folderSettings = new HashMap<>();

    public synchronized void putCalendar(CalendarObject record) {
        records.add(record);
    }

    public synchronized void putShareFolder(CalendarFolder folder) {
        shareFolders.add(folder);
    }

    /** The folder's records whose event starts in [start, end]. */
    public synchronized List<CalendarObject> listCalendars(String folderId, long start, long end) {
        List<CalendarObject> result = new ArrayList<>();
        for (CalendarObject record : records) {
            long eventStart = record.eventObject != null ? record.eventObject.startTime : start;
            if (record.folderId.equals(folderId) && eventStart >= start && eventStart <= end) {
                result.add(record);
            }
        }
        return result;
    }

    public synchronized List<CalendarFolder> listShareFolders() {
        return new ArrayList<>(shareFolders);
    }

    /** Whether each user's profile shows their calendar, as the user set it. */
    public final Map<Long, Boolean> calendarEntries = new HashMap<>();

    /** Whether the user's profile shows their calendar (false until the user set it). */
    public void showCalendarEntry(Long uid, RequestHandler<Boolean> handler) {
        Boolean shown;
        synchronized (this) {
            shown = calendarEntries.get(uid);
        }
        handler.onSuccess(shown != null && shown);
    }

    public void updateFolderSetting(List<FolderSettingUpdateModel> models, RequestHandler<Void> handler) {
        synchronized (this) {
            for (FolderSettingUpdateModel model : models) {
                Map<String, String> settings = folderSettings.get(model.folderId);
                if (settings == null) {
                    settings = new HashMap<>();
                    folderSettings.put(model.folderId, settings);
                }
                settings.put(model.key, model.value);
            }
        }
        handler.onSuccess(null);
    }
}
