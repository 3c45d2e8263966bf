/*
 * Every public method goes through the private track, so all clicks share the one event name
 * calendar_float_click and differ only in the button value; a new button needs a new value here.
 */
package unnamed;

/** Tracks the clicks on the calendar's change and cancel float windows. */
public final class CalendarClickTracker {
    private CalendarClickTracker() {
    }

    /**
     * The key is always button; the value is the caller's fixed string, e.g. trackMoreClick sends
     * more.
     */
    private static void track(String button) {
        CalendarTracker.track("calendar_float_click", "button", button);
    }

    public static void trackRemindLaterClick() {
        track("remind_later");
    }

    public static void trackRemindSettingClick() {
        track("remind_setting");
    }

    public static void trackRejectClick() {
        track("reject");
    }

    public static void trackAcceptClick() {
        track("accept");
    }

    public static void trackTentativeClick() {
        track("tentative");
    }

    public static void trackTargetTimeClick() {
        track("target_time");
    }

    public static void trackMoreClick() {
        track("more");
    }

    public static void trackKnowClick() {
        track("know");
    }

    public static void trackDetailClick() {
        track("detail");
    }
}
