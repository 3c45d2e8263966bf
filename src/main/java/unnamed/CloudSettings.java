package unnamed;

import java.util.Calendar;

/** The user's calendar settings as the calendar server keeps them; here they are kept in the local store. */
public final class CloudSettings {
    static final String PREFIX = "calendar_cloud_setting_";
    private static final CloudSettings SETTINGS = new CloudSettings();

    private CloudSettings() {
    }

    public static CloudSettings getSettings() {
        return SETTINGS;
    }

    /** The day weeks start on (Calendar.SUNDAY...), the locale's unless the user chose one. */
    public int getFirstDayOfWeek() {
        return LocalStorage.getInt(PREFIX + "one_week_start_day", Calendar.getInstance().getFirstDayOfWeek());
    }

    public static boolean isSyncMailEnabled() {
        return LocalStorage.getBoolean(PREFIX + "sync_mail", false);
    }
}
