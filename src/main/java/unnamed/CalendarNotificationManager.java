package unnamed;

/** Whether the app is in the foreground, where calendar alerts raise no system notification. */
public final class CalendarNotificationManager {
    private static final CalendarNotificationManager INSTANCE = new CalendarNotificationManager();

    public volatile boolean isForeground;

    private CalendarNotificationManager() {
    }

    public static CalendarNotificationManager getInstance() {
        return INSTANCE;
    }
}
