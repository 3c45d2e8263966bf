package unnamed;

/** The user's calendar settings as the calendar server keeps them; here they are kept in the local store. */
public final class CloudSettings {
    static final String PREFIX = "calendar_cloud_setting_";

    private CloudSettings() {
    }

    public static boolean isSyncMailEnabled() {
        return LocalStorage.getBoolean(PREFIX + "sync_mail", false);
    }
}
