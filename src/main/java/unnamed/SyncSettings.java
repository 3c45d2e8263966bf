package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** The calendar's synced display settings. */
public final class SyncSettings {
    private static final SyncSettings INSTANCE = new SyncSettings();

    private SyncSettings() {
    }

    public static SyncSettings getInstance() {
        return INSTANCE;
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
