package unnamed;

import com.alibaba.android.calendar.enumeration.EnumCalendarMode;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** The calendar's synced display settings. */
public final class SyncSettings {
    private static final SyncSettings INSTANCE = new SyncSettings();

    private SyncSettings() {
    }

    public static SyncSettings getInstance() {
        return INSTANCE;
    }

    static final String KEY_CALENDAR_MODE = "pref_key_calendar_mode";
    private static EnumCalendarMode calendarMode;

    /** Reads the saved settings (the home's mode, by its view type). */
    public static void init() {
        calendarMode = EnumCalendarMode.fromViewType(LocalStorage.getString(KEY_CALENDAR_MODE, null));
    }

    /** The home's mode as last chosen, or null when none was chosen. */
    public static EnumCalendarMode getCalendarMode() {
        return calendarMode;
    }

    public static void setCalendarMode(EnumCalendarMode mode) {
        calendarMode = mode;
        LocalStorage.putString(KEY_CALENDAR_MODE, mode.viewType);
    }

    /** Whether the settings page shows its help menu ("ding" switch, on unless set off). */
    public static boolean isHelpMenuEnabled() {
        return GaeaConfigInterface.a().a("ding", "calendar_setting_help_menu", true, true);
    }

    /** Whether the settings show the entry that syncs the main mail calendar ("ding" switch, on unless set off). */
    public boolean showSyncMainCalendarEntry() {
        return GaeaConfigInterface.a().a("ding", "show_sync_main_calendar_entry", true, true);
    }
}
