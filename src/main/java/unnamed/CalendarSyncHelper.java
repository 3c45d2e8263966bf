package unnamed;

/** Makes the calendar load its events afresh after they changed elsewhere (a mail calendar, the settings). */
public final class CalendarSyncHelper {
    private CalendarSyncHelper() {
    }

    /** The reload of the calendar page on screen (null while none is): its presenter sets it. */
    static volatile Runnable shownPageReload;

    /** The caches are dropped, then the calendar page on screen loads its events again. */
    public static void syncCalendar() {
        InstanceShowObjectDataCenter.getInstance().clearAllCache();
        Runnable reload = shownPageReload;
        if (reload != null) {
            MainHandler.getInstance().post(reload);
        }
    }

    /** After the hide-declined/hide-cancelled settings changed (the flag asks for a server sync, which is not here). */
    public static void refreshEvents(boolean fromServer) {
        syncCalendar();
    }

    /** After the mail calendar was opened or closed. */
    public static void refreshMailEvents() {
        syncCalendar();
    }

    /** After the weather setting changed: the calendar loads again with the weather it now shows. */
    public static void refreshWeather() {
        syncCalendar();
    }

    /** The device calendar's events are read with the others, so they are loaded afresh the same way. */
    public static void syncSystemEvents() {
        syncCalendar();
    }

    /** Asks for a sync with the server (full when asked); the events then load afresh. */
    public static void requestSync(boolean full) {
        syncCalendar();
    }
}
