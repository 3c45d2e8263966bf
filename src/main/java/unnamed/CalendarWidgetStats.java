/*
 * Records the calendar widget's lifecycle and button events through CalendarTracker.track. No key
 * is passed, so each event goes out with an empty property map.
 */
package unnamed;

/** Tracks the calendar widget: added, removed, and its buttons. */
public final class CalendarWidgetStats {
    private CalendarWidgetStats() {
    }

    public static void onWidgetEnabled() {
        CalendarTracker.track("calendar_widget_enabled", null, null);
    }

    public static void onWidgetDisabled() {
        CalendarTracker.track("calendar_widget_disabled", null, null);
    }

    public static void onViewAllClicked() {
        CalendarTracker.track("calendar_widget_view_all", null, null);
    }

    public static void onRefreshClicked() {
        CalendarTracker.track("calendar_widget_refresh", null, null);
    }
}
