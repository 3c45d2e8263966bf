// Stand-in for the calendar server's RPC service (the server is not here): keeps the records, shared folders, folder settings, user settings, profiles, check-in codes, profile-entry choices and holiday arrangement it is given and answers from them.
package com.alibaba.android.calendar.data.idl.service;

import com.alibaba.android.calendar.base.interfaces.data.idl.AlarmModel;
import com.alibaba.android.calendar.base.interfaces.data.idl.ViewFreeBusyResult;
import com.alibaba.android.calendar.base.model.enumeration.EnumCalendarSelfStatus;
import com.alibaba.android.calendar.data.idl.model.CalendarEventBaseListModel;
import com.alibaba.android.calendar.data.idl.model.CalendarEventBaseModel;
import com.alibaba.android.calendar.data.idl.model.CalendarEventBaseRequestModel;
import com.alibaba.android.calendar.data.idl.model.CalendarSettingModel;
import com.alibaba.android.calendar.data.idl.model.FolderSettingUpdateModel;
import com.alibaba.android.calendar.data.object.CalendarCheckInCodeObject;
import com.selrovel.idl.client.RequestHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import unnamed.CalendarEventResult;
import unnamed.CalendarEventTarget;
import unnamed.CalendarFolder;
import unnamed.CalendarObject;
import unnamed.CalendarQueryResult;
import unnamed.CalendarUserProfile;
import unnamed.FolderSettingResult;
import unnamed.HolidayArrangement;
import unnamed.RpcResultObject;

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

    private final Map<Long, Map<String, String>> userSettings = new HashMap<>();
    private final Map<Long, CalendarUserProfile> profiles = new HashMap<>();
    private final Map<String, CalendarCheckInCodeObject> checkInCodes = new HashMap<>();
    private final Set<String> readEvents = new HashSet<>();

    private CalendarObject find(CalendarEventTarget target) {
        for (CalendarObject record : records) {
            if (target != null && record.eventUniqueKey != null && record.eventUniqueKey.equals(target.uniqueId)) {
                return record;
            }
        }
        return null;
    }

    private static CalendarEventTarget targetOf(CalendarObject record) {
        CalendarEventTarget target = new CalendarEventTarget();
        target.folderId = record.folderId;
        target.uniqueId = record.eventUniqueKey;
        target.bizId = String.valueOf(record.calendarId);
        return target;
    }

    /** Answers the event's target, or fails when the server has no such event. */
    private static void answer(CalendarObject record, RequestHandler<CalendarEventTarget> handler) {
        if (record == null) {
            handler.caught(new IllegalArgumentException("no such event"), null);
        } else {
            handler.onSuccess(targetOf(record));
        }
    }

    public void createEvent(CalendarObject record, RequestHandler<CalendarEventTarget> handler) {
        putCalendar(record);
        handler.onSuccess(targetOf(record));
    }

    /** Replaces the stored event of the same unique key. */
    public void updateEvent(CalendarObject record, RequestHandler<CalendarEventTarget> handler) {
        CalendarObject stored;
        synchronized (this) {
            stored = find(targetOf(record));
            if (stored != null) {
                records.set(records.indexOf(stored), record);
            }
        }
        answer(stored != null ? record : null, handler);
    }

    /** Changes the stored event of the target; the event, or null when the server has none. */
    private synchronized CalendarObject change(CalendarEventTarget target, Consumer<CalendarObject> change) {
        CalendarObject record = find(target);
        if (record != null && record.eventObject != null) {
            change.accept(record);
        }
        return record;
    }

    public void respondEvent(CalendarEventTarget target, EnumCalendarSelfStatus status, RequestHandler<CalendarEventTarget> handler) {
        answer(change(target, record -> record.eventObject.selfStatus = status), handler);
    }

    public void moveEvent(CalendarEventTarget target, String folderId, RequestHandler<CalendarEventTarget> handler) {
        answer(change(target, record -> record.folderId = folderId), handler);
    }

    public void deleteEvent(CalendarEventTarget target, RequestHandler<Void> handler) {
        synchronized (this) {
            records.remove(find(target));
        }
        handler.onSuccess(null);
    }

    /** Whether the event was found and cancelled. */
    public void cancelEvent(CalendarEventTarget target, RequestHandler<Boolean> handler) {
        handler.onSuccess(change(target, record -> record.eventObject.cancelled = true) != null);
    }

    public void updateEventAlarm(CalendarEventTarget target, AlarmModel alarm, RequestHandler<Boolean> handler) {
        handler.onSuccess(change(target, record -> record.eventObject.alarm = alarm) != null);
    }

    /** Whether the event was unread before. */
    public void markEventRead(CalendarEventTarget target, RequestHandler<Boolean> handler) {
        boolean added;
        synchronized (this) {
            added = readEvents.add(target.uniqueId);
        }
        handler.onSuccess(added);
    }

    public void getEvent(CalendarEventTarget target, RequestHandler<CalendarEventResult> handler) {
        CalendarEventResult result = new CalendarEventResult();
        synchronized (this) {
            result.calendar = find(target);
        }
        handler.onSuccess(result);
    }

    public void queryEvents(String folderId, long start, long end, RequestHandler<CalendarQueryResult> handler) {
        CalendarQueryResult result = new CalendarQueryResult();
        result.calendars = listCalendars(folderId, start, end);
        handler.onSuccess(result);
    }

    /** The events that start in the request's range, of every folder. */
    public void listEventBase(CalendarEventBaseRequestModel request, RequestHandler<CalendarEventBaseListModel> handler) {
        CalendarEventBaseListModel list = new CalendarEventBaseListModel();
        synchronized (this) {
            for (CalendarObject record : records) {
                if (record.eventObject != null && record.eventObject.startTime >= request.startTime && record.eventObject.startTime <= request.endTime) {
                    CalendarEventBaseModel event = new CalendarEventBaseModel();
                    event.folderId = record.folderId;
                    event.uniqueId = record.eventUniqueKey;
                    event.title = record.eventObject.title;
                    event.startTime = record.eventObject.startTime;
                    event.endTime = record.eventObject.endTime;
                    list.calendarEvents.add(event);
                }
            }
        }
        handler.onSuccess(list);
    }

    /** The busy times ({start, end}) of the folder's events that overlap [start, end]. */
    public void viewFreeBusy(String folderId, long start, long end, RequestHandler<ViewFreeBusyResult> handler) {
        ViewFreeBusyResult result = new ViewFreeBusyResult();
        synchronized (this) {
            for (CalendarObject record : records) {
                if (record.folderId.equals(folderId) && record.eventObject != null && record.eventObject.startTime < end && record.eventObject.endTime > start) {
                    result.busyTimes.add(new long[] {record.eventObject.startTime, record.eventObject.endTime});
                }
            }
        }
        handler.onSuccess(result);
    }

    /** Fails unless every id is a calendar the server holds. */
    public void checkCalendar(List<Long> calendarIds, RequestHandler<Boolean> handler) {
        Set<Long> known = new HashSet<>();
        synchronized (this) {
            for (CalendarObject record : records) {
                known.add(record.calendarId);
            }
        }
        if (known.containsAll(calendarIds)) {
            handler.onSuccess(true);
        } else {
            handler.caught(new IllegalArgumentException("unknown calendar"), null);
        }
    }

    public synchronized void updateCheckInCode(CalendarEventTarget target, CalendarCheckInCodeObject code, RequestHandler<Void> handler) {
        checkInCodes.put(target.uniqueId, code);
        handler.onSuccess(null);
    }

    public synchronized void getCheckInCode(CalendarEventTarget target, RequestHandler<CalendarCheckInCodeObject> handler) {
        handler.onSuccess(checkInCodes.get(target.uniqueId));
    }

    /** Whether the code is the event's check-in code. */
    public void checkIn(CalendarEventTarget target, String code, RequestHandler<RpcResultObject> handler) {
        RpcResultObject result = new RpcResultObject();
        synchronized (this) {
            CalendarCheckInCodeObject stored = checkInCodes.get(target.uniqueId);
            result.success = stored != null && stored.code != null && stored.code.equals(code);
        }
        handler.onSuccess(result);
    }

    public void getFolderSetting(String folderId, RequestHandler<FolderSettingResult> handler) {
        FolderSettingResult result = new FolderSettingResult();
        synchronized (this) {
            result.folderId = folderId;
            if (folderSettings.containsKey(folderId)) {
                result.settings.putAll(folderSettings.get(folderId));
            }
        }
        handler.onSuccess(result);
    }

    public void subscribeFolder(CalendarFolder folder, RequestHandler<Void> handler) {
        putShareFolder(folder);
        handler.onSuccess(null);
    }

    public void unsubscribeFolder(String folderId, RequestHandler<Void> handler) {
        synchronized (this) {
            shareFolders.removeIf(folder -> folder.folderId.equals(folderId));
        }
        handler.onSuccess(null);
    }

    /** Removes the folder with its events. */
    public void deleteFolder(String folderId, RequestHandler<Void> handler) {
        synchronized (this) {
            records.removeIf(record -> record.folderId.equals(folderId));
        }
        unsubscribeFolder(folderId, handler);
    }

    public synchronized void updateUserProfile(Long uid, CalendarUserProfile profile, RequestHandler<Void> handler) {
        profiles.put(uid, profile);
        handler.onSuccess(null);
    }

    public synchronized void getUserProfile(Long uid, RequestHandler<CalendarUserProfile> handler) {
        handler.onSuccess(profiles.get(uid));
    }

    /** Whether the choice changed. */
    public synchronized void updateCalendarEntry(Long uid, Boolean show, RequestHandler<Boolean> handler) {
        handler.onSuccess(!show.equals(calendarEntries.put(uid, show)));
    }

    /** Keeps one of the user's settings; whether its value changed. */
    public void updateCalendarSetting(Long uid, String key, String value, RequestHandler<Boolean> handler) {
        String old;
        synchronized (this) {
            Map<String, String> settings = userSettings.get(uid);
            if (settings == null) {
                settings = new HashMap<>();
                userSettings.put(uid, settings);
            }
            old = settings.put(key, value);
        }
        handler.onSuccess(!value.equals(old));
    }

    private HolidayArrangement holidayArrangement;

    /** Publishes the holiday arrangement (nothing in the app uploads one). */
    public synchronized void setHolidayArrangement(HolidayArrangement arrangement) {
        holidayArrangement = arrangement;
    }

    /** The published holiday arrangement; fails while there is none. */
    public void getHolidayArrangements(RequestHandler<? super HolidayArrangement> handler) {
        HolidayArrangement arrangement;
        synchronized (this) {
            arrangement = holidayArrangement;
        }
        if (arrangement == null) {
            handler.caught(new IllegalStateException("no holiday arrangement"), null);
        } else {
            handler.onSuccess(arrangement);
        }
    }

    public void listCalendarSettings(Long uid, RequestHandler<List<CalendarSettingModel>> handler) {
        List<CalendarSettingModel> models = new ArrayList<>();
        synchronized (this) {
            Map<String, String> settings = userSettings.get(uid);
            if (settings != null) {
                for (Map.Entry<String, String> setting : settings.entrySet()) {
                    CalendarSettingModel model = new CalendarSettingModel();
                    model.configKey = setting.getKey();
                    model.configValue = setting.getValue();
                    models.add(model);
                }
            }
        }
        handler.onSuccess(models);
    }
}
