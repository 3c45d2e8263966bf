/*
 * Each method sends one fixed event name to CalendarTracker.track; every call passes null for key
 * and value except reportRepeatAction. The class keeps no state and needs no order of calls.
 */
package unnamed;

/** Tracks the calendar's event actions: a delete done, and what kind of event a delete menu was opened for. */
public final class CalendarActionReporter {
    /**
     * Private, so the class is used only through its static methods.
     */
    private CalendarActionReporter() {
    }

    public static void reportDelete() {
        CalendarTracker.track("calendar_action_delete", null, null);
    }

    public static void reportDone() {
        CalendarTracker.track("calendar_action_done", null, null);
    }

    public static void reportRejectAll() {
        CalendarTracker.track("calendar_action_reject_all", null, null);
    }

    public static void reportRejectOne() {
        CalendarTracker.track("calendar_action_reject_one", null, null);
    }

    /**
     * The flag goes as text under the key repeat: true becomes "true", false becomes "false".
     */
    public static void reportRepeatAction(boolean repeat) {
        CalendarTracker.track("calendar_action_repeat", "repeat", String.valueOf(repeat));
    }

    public static void reportCancelDialog() {
        CalendarTracker.track("calendar_action_cancel_dialog", null, null);
    }

    public static void reportRemindLater() {
        CalendarTracker.track("calendar_action_remind_later", null, null);
    }

    public static void reportSnooze() {
        CalendarTracker.track("calendar_action_snooze", null, null);
    }
}
