/*
 * Keeps calendar records, and the event instances derived from them, in memory in two static
 * collections shared by every object of this class. A save or delete first changes the records,
 * which are keyed by folder id and then by unique key. It then rebuilds the touched folder and
 * calendar id: it drops their instances and re-creates one for each remaining record of that id
 * whose event exists and is not cancelled. Where both locks are held, the records lock is taken
 * first.
 */
package com.alibaba.android.calendar.db;

import com.alibaba.android.calendar.data.object.InstanceShowObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.List;
import java.util.function.Predicate;

import com.alibaba.android.calendar.base.model.enumeration.EnumCalendarFreeBusyStatus;

import unnamed.CalendarDBQueryParam;
import unnamed.CalendarEventDetail;
import unnamed.CalendarEventUniqueKeyParam;
import unnamed.CalendarFolder;
import unnamed.CalendarObject;

/** The calendar's local event store, one for the process: the instances synced from the calendar server. */
public class DataSourceCalendarImpl implements DataSourceCalendar {
    /**
     * Each access locks this list itself; entries come from show() and from outside callers of
     * saveInstance.
     */
    private static final List<InstanceShowObject> INSTANCES = new ArrayList<>();
    /** The calendar records by folder id and unique key. */
    private static final Map<String, Map<String, CalendarObject>> RECORDS = new LinkedHashMap<>();

    public static void saveInstance(InstanceShowObject instance) {
        synchronized (INSTANCES) {
            INSTANCES.add(instance);
        }
    }

    /** Removes the instances that match; true when any went. */
    public static boolean removeIf(Predicate<InstanceShowObject> filter) {
        synchronized (INSTANCES) {
            return INSTANCES.removeIf(filter);
        }
    }

    @Override
    public List<InstanceShowObject> queryInstances(CalendarFolder folder, long startMillis, long endMillis) {
        List<InstanceShowObject> result = new ArrayList<>();
        synchronized (INSTANCES) {
            for (InstanceShowObject instance : INSTANCES) {
                // by start, so that adjoining ranges never answer one instance twice
                if ((folder == null || instance.getFolderId().equals(folder.folderId)) && instance.getInstanceStartTimeMillis() >= startMillis
                        && instance.getInstanceStartTimeMillis() < endMillis) {
                    result.add(instance);
                }
            }
        }
        Collections.sort(result, new Comparator<InstanceShowObject>() {
            @Override
            public int compare(InstanceShowObject a, InstanceShowObject b) {
                return Long.compare(a.getInstanceStartTimeMillis(), b.getInstanceStartTimeMillis());
            }
        });
        return result;
    }

    @Override
    public List<InstanceShowObject> queryInstances(List<CalendarFolder> folders, long startMillis, long endMillis) {
        List<InstanceShowObject> result = new ArrayList<>();
        // The cast picks the single-folder overload, since a bare null would fit both; null there
        // means every folder. Looping over that sorted answer keeps this one sorted, a folder
        // listed twice adds its instances twice, and an empty list gives an empty answer.
        for (InstanceShowObject instance : queryInstances((CalendarFolder) null, startMillis, endMillis)) {
            for (CalendarFolder folder : folders) {
                if (instance.getFolderId().equals(folder.folderId)) {
                    result.add(instance);
                }
            }
        }
        return result;
    }

    @Override
    public int saveCalendarsWithUniqueKey(List<CalendarObject> calendars) {
        int saved = 0;
        // The records lock is let go between the record change and the instance rebuild, so a
        // reader can briefly see the new record with the old instances.
        for (final CalendarObject calendar : calendars) {
            synchronized (RECORDS) {
                Map<String, CalendarObject> folder = RECORDS.get(calendar.folderId);
                if (folder == null) {
                    folder = new LinkedHashMap<>();
                    RECORDS.put(calendar.folderId, folder);
                }
                // A record with the same unique key in the folder replaces the stored one, and
                // LinkedHashMap keeps the key's first position.
                folder.put(calendar.getUniqueKey(), calendar);
            }
            // Drops every instance of this calendar id in the folder, including those of other
            // records sharing the id, which the loop below shows again.
            removeIf(instance -> instance.getFolderId().equals(calendar.folderId) && instance.getCalendarId() == calendar.calendarId);
            synchronized (RECORDS) {
                // Never null here, because the map was put above. The new record is skipped here
                // and shown after, so the id ends with one instance per record with a live event.
                for (CalendarObject other : RECORDS.get(calendar.folderId).values()) {
                    if (other != calendar && other.calendarId == calendar.calendarId) {
                        show(other);
                    }
                }
            }
            show(calendar);
            saved++;
        }
        return saved;
    }

    private static void show(CalendarObject calendar) {
        CalendarEventDetail event = calendar.getEventObject();
        // A missing or cancelled event keeps the record but gives no instance.
        if (event != null && !event.cancelled) {
            InstanceShowObject instance = new InstanceShowObject(calendar.folderId, calendar.calendarId, event.eventId,
                    calendar.getUniqueKey(), null, null, event.startTime, event.endTime);
            instance.title = event.title;
            instance.allDay = event.allDay;
            // Only FREE marks the instance free; any other status, null included, counts as busy.
            instance.free = event.freeBusyStatus == EnumCalendarFreeBusyStatus.FREE;
            saveInstance(instance);
        }
    }

    /**
     * Removes matching records from one folder and returns their count; an unknown folder removes
     * nothing.
     */
    private static int delete(String folderId, long calendarId, String uniqueKey) {
        int removed = 0;
        synchronized (RECORDS) {
            Map<String, CalendarObject> folder = RECORDS.get(folderId);
            if (folder != null) {
                for (Iterator<CalendarObject> it = folder.values().iterator(); it.hasNext(); ) {
                    CalendarObject record = it.next();
                    // A non-null key is matched against getEventUniqueKey, a different getter from
                    // the map key's getUniqueKey; a null key matches by calendar id instead.
                    if (uniqueKey != null ? uniqueKey.equals(record.getEventUniqueKey()) : record.calendarId == calendarId) {
                        // Removed through the iterator so the loop can go on; the rebuild below
                        // re-shows records still holding this id. Deleting three records of id 7
                        // by id: the first pass re-shows two, the next one, the last none.
                        it.remove();
                        removeIf(instance -> instance.getFolderId().equals(folderId) && instance.getCalendarId() == record.calendarId);
                        for (CalendarObject other : folder.values()) {
                            if (other.calendarId == record.calendarId) {
                                show(other);
                            }
                        }
                        removed++;
                    }
                }
            }
        }
        return removed;
    }

    @Override
    public int deleteCalendarByCalendarDBQueryParam(List<CalendarDBQueryParam> params) {
        int removed = 0;
        for (CalendarDBQueryParam param : params) {
            removed += delete(param.folderId, param.calendarId, null);
        }
        return removed;
    }

    @Override
    public int deleteCalendarByEventUniqueKeyParam(List<CalendarEventUniqueKeyParam> params) {
        int removed = 0;
        for (CalendarEventUniqueKeyParam param : params) {
            removed += delete(param.folderId, 0, param.eventUniqueKey);
        }
        return removed;
    }

    @Override
    public List<CalendarObject> queryCalendars(List<String> folderIds, boolean withDeleted) {
        List<CalendarObject> result = new ArrayList<>();
        synchronized (RECORDS) {
            for (String folderId : folderIds) {
                Map<String, CalendarObject> folder = RECORDS.get(folderId);
                if (folder != null) {
                    result.addAll(folder.values());
                }
            }
        }
        return result;
    }

    @Override
    public List<CalendarObject> queryCalendarByCalendarDBQueryParam(List<CalendarDBQueryParam> params) {
        List<CalendarObject> result = new ArrayList<>();
        for (CalendarDBQueryParam param : params) {
            for (CalendarObject record : queryCalendars(Collections.singletonList(param.folderId), false)) {
                if (record.calendarId == param.calendarId) {
                    result.add(record);
                }
            }
        }
        return result;
    }

    @Override
    public List<CalendarObject> queryCalendarByCalendarEventUniqueKeyParam(List<CalendarEventUniqueKeyParam> params) {
        List<CalendarObject> result = new ArrayList<>();
        for (CalendarEventUniqueKeyParam param : params) {
            for (CalendarObject record : queryCalendars(Collections.singletonList(param.folderId), false)) {
                // A null key matches nothing here, whereas delete treats a null key as a match by
                // calendar id.
                if (param.eventUniqueKey != null && param.eventUniqueKey.equals(record.getEventUniqueKey())) {
                    result.add(record);
                }
            }
        }
        return result;
    }
}
