package unnamed;

/** The calendar home's folder list (its drawer): loaded from the server in the language of the load. */
public final class CalendarDrawerManager {
    static final String KEY_LANGUAGE = "pref_key_calendar_current_language";
    private static final CalendarDrawerManager INSTANCE = new CalendarDrawerManager();

    public static CalendarDrawerManager getInstance() {
        return INSTANCE;
    }

    /** Loads the folders again, and remembers the language they were loaded in. */
    public void reload() {
        refreshAliMailFolders();
        LocalStorage.putString(KEY_LANGUAGE, ActivityUtils.getCurrentLanguage());
    }

    /** Fetches the shared folders (mail calendars among them) from the server. */
    public void refreshAliMailFolders() {
        CalendarFolderManager.getInstance().listShareFoldersFromRemote(null);
    }
}
