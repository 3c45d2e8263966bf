/*
 * Predicates over InstanceShowObject: single checks compare instance.source or instance.type with
 * the constants below, and composite checks combine them, so every method returns false for a null
 * instance.
 */
package unnamed;

import com.alibaba.android.calendar.data.object.InstanceShowObject;

/** Tells an instance's source (calendar, DING, device calendar) and kind (meeting, meeting room, task, reminder). */
public final class CalendarEventChecker {
    /**
     * Matched only against instance.source; a value outside 0 to 3 fails every source check.
     */
    public static final int SOURCE_CALENDAR = 0;
    public static final int SOURCE_DING = 1;
    public static final int SOURCE_SYSTEM = 2;
    /** An event synced from the mail server's calendar. */
    public static final int SOURCE_MAIL = 3;
    /**
     * Matched against instance.type; CalendarEventUtils.isMeetingType also reads TYPE_MEETING and
     * TYPE_MEETING_ROOM.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_MEETING = 1;
    public static final int TYPE_MEETING_ROOM = 2;
    public static final int TYPE_TASK = 3;
    public static final int TYPE_REMINDER = 4;
    public static final int TYPE_JOURNAL = 5;

    private CalendarEventChecker() {
    }

    public static boolean isCalendarEvent(InstanceShowObject instance) {
        return instance != null && instance.source == SOURCE_CALENDAR;
    }

    public static boolean isDingEvent(InstanceShowObject instance) {
        return instance != null && instance.source == SOURCE_DING;
    }

    public static boolean isSystemEvent(InstanceShowObject instance) {
        return instance != null && instance.source == SOURCE_SYSTEM;
    }

    /** An instance changed on its own, apart from its recurring series. */
    public static boolean isIndependentInstance(InstanceShowObject instance) {
        return instance != null && instance.independent;
    }

    /**
     * A room booking counts as a meeting too: type 2 passes both this and isMeetingRoomEvent.
     */
    public static boolean isMeetingEvent(InstanceShowObject instance) {
        return instance != null && (instance.type == TYPE_MEETING || instance.type == TYPE_MEETING_ROOM);
    }

    public static boolean isMeetingRoomEvent(InstanceShowObject instance) {
        return instance != null && instance.type == TYPE_MEETING_ROOM;
    }

    /**
     * True only for source 1 with type 1 or 2; isCalendarMeeting does the same for source 0.
     */
    public static boolean isDingMeeting(InstanceShowObject instance) {
        return isDingEvent(instance) && isMeetingEvent(instance);
    }

    public static boolean isCalendarMeeting(InstanceShowObject instance) {
        return isCalendarEvent(instance) && isMeetingEvent(instance);
    }

    /**
     * Any DING instance whose type is neither 1 nor 2, so tasks, reminders and journals from DING
     * count here.
     */
    public static boolean isDingSchedule(InstanceShowObject instance) {
        return isDingEvent(instance) && !isMeetingEvent(instance);
    }

    public static boolean isTaskEvent(InstanceShowObject instance) {
        return instance != null && instance.type == TYPE_TASK;
    }

    public static boolean isReminderEvent(InstanceShowObject instance) {
        return instance != null && instance.type == TYPE_REMINDER;
    }

    /**
     * Reads only the hidden flag, whatever the source.
     */
    public static boolean isDingToHide(InstanceShowObject instance) {
        return instance != null && instance.hidden;
    }

    public static boolean isJournalEvent(InstanceShowObject instance) {
        return instance != null && instance.type == TYPE_JOURNAL;
    }

    /** An event of a calendar shared with the user. */
    public static boolean isShareEvent(InstanceShowObject instance) {
        // Needs both the shared flag and the calendar source, so a shared DING or device event
        // gives false.
        return instance != null && instance.isShare() && isCalendarEvent(instance);
    }

    /** An event of the user's own calendar that the user shares (its folder is shared). */
    public static boolean isShareOwner(InstanceShowObject instance) {
        // False when the instance has no folder object; source and type are not looked at.
        return instance != null && instance.getFolderObject() != null && instance.getFolderObject().share;
    }

    public static boolean isServerMailEvent(InstanceShowObject instance) {
        return instance != null && instance.source == SOURCE_MAIL;
    }
}
