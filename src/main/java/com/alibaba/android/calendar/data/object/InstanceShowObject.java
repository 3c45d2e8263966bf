/*
 * One event instance. Its identity and time range are final and set in the constructor. Display
 * fields are public, and folder details are set afterwards through setters. A few getters derive
 * their values: reminders come from remindMinutes, the privilege is decoded from a raw int, and
 * the recurrence key falls back to the start time. toPrintInfo gives a one-line summary for logs.
 */
package com.alibaba.android.calendar.data.object;

import com.alibaba.android.calendar.base.interfaces.data.idl.AlarmModel;
import com.alibaba.android.calendar.base.model.enumeration.CalendarSharePrivilege;

import java.util.Collections;
import java.util.List;

import unnamed.CalendarFolder;

/** One instance of a calendar event as the calendar shows it, with the folder it belongs to. */
public class InstanceShowObject {
    private final String folderId;
    private final long calendarId;
    private final long eventId;
    private final String uniqueId;
    private final String bizId;
    private final String recurrenceId;
    /**
     * Start and end in millis of this instance alone, not of its whole series.
     */
    private final long instanceStartTimeMillis;
    private final long instanceEndTimeMillis;
    /** The event's source and kind (CalendarEventChecker reads them). */
    public int source;
    public int type;
    public boolean independent;
    public String title;
    public boolean allDay;
    /** Minutes before the start that its reminder fires; -1 when it has none. */
    public int remindMinutes = -1;
    /** A DING item that the calendar is not to show. */
    public boolean hidden;
    /** The event leaves its attendees free. */
    public boolean free;
    private String folderName;
    private boolean share;
    private boolean canShareCalendarEnterDetail;
    /**
     * Kept as the raw int. getPrivilege decodes it on each call.
     */
    private int privilege;
    private int color;
    private int folderType;
    private CalendarFolder folderObject;

    /**
     * recurrenceId can be null for an instance that does not recur. getRecurrenceIdOrStartTime
     * then uses the start instead.
     */
    public InstanceShowObject(String folderId, long calendarId, long eventId, String uniqueId, String bizId, String recurrenceId,
                              long instanceStartTimeMillis, long instanceEndTimeMillis) {
        this.folderId = folderId;
        this.calendarId = calendarId;
        this.eventId = eventId;
        this.uniqueId = uniqueId;
        this.bizId = bizId;
        this.recurrenceId = recurrenceId;
        this.instanceStartTimeMillis = instanceStartTimeMillis;
        this.instanceEndTimeMillis = instanceEndTimeMillis;
    }

    public String getSubject() {
        return title;
    }

    /** The instance's reminders (none when it has no reminder). */
    public List<AlarmModel> getAlarmModels() {
        // A negative value gives the empty list. Any other value gives a one-element list; for
        // example, 15 gives one AlarmModel whose time is 15 minutes. Both lists are immutable, so
        // callers can't add alarms to them.
        return remindMinutes < 0 ? Collections.<AlarmModel>emptyList() : Collections.singletonList(new AlarmModel(remindMinutes));
    }

    public String toPrintInfo() {
        // Gives one log line, for example "folderId=f1, uniqueId=u1, start=1000, source=2,
        // type=0". The title is left out.
        return "folderId=" + folderId + ", uniqueId=" + uniqueId + ", start=" + instanceStartTimeMillis + ", source=" + source + ", type=" + type;
    }

    public boolean isFreeStatus() {
        return free;
    }

    public boolean isAllDayEvent() {
        return allDay;
    }

    public String getFolderId() {
        return folderId;
    }

    public long getCalendarId() {
        return calendarId;
    }

    public long getEventId() {
        return eventId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getBizId() {
        return bizId;
    }

    /** The recurrence id of an instance of a recurring event, else its start time. */
    public String getRecurrenceIdOrStartTime() {
        // With no recurrence id, the start millis are used as text. For example, a start of
        // 86400000 gives "86400000".
        return recurrenceId != null ? recurrenceId : String.valueOf(instanceStartTimeMillis);
    }

    public long getInstanceStartTimeMillis() {
        return instanceStartTimeMillis;
    }

    public long getInstanceEndTimeMillis() {
        return instanceEndTimeMillis;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public void setCanShareCalendarEnterDetail(boolean canShareCalendarEnterDetail) {
        this.canShareCalendarEnterDetail = canShareCalendarEnterDetail;
    }

    public CalendarSharePrivilege getPrivilege() {
        // Unknown values fall back. 1 gives VIEW_FREE_BUSY, while 5, or the default 0 before
        // setPrivilege is called, gives UNKNOWN.
        return CalendarSharePrivilege.from(privilege);
    }

    public void setPrivilege(int privilege) {
        this.privilege = privilege;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setFolderType(int folderType) {
        this.folderType = folderType;
    }

    public CalendarFolder getFolderObject() {
        return folderObject;
    }

    public void setFolderObject(CalendarFolder folderObject) {
        this.folderObject = folderObject;
    }
}
