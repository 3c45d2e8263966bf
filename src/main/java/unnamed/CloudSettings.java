/*
 * Keeps each calendar setting in LocalStorage under PREFIX plus its key, and reads it back with a
 * default chosen per setting. Every setter also pushes the new value into the cloud-setting memory
 * cache under NAMESPACE with scope ALL. Booleans go there as "1" or "0"; the week start and the
 * duration go as decimal strings. Getters read LocalStorage only, never the cache. SETTINGS is the
 * single instance, used to reach getFirstDayOfWeek.
 */
package unnamed;

import com.alibaba.android.calendar.enumeration.EnumCalendarOneWeekStartDay;
import com.alibaba.android.dingtalkbase.tools.CloudSettingMemCache;
import com.alibaba.wukong.settings.CloudSetting;

import java.util.Calendar;

/**
 * The user's calendar settings as the calendar server keeps them (cloud namespace "calendar_function", "1" on and
 * "0" off); here they are kept in the local store, and each change is put into the cloud-setting cache so that open
 * pages hear it.
 */
public final class CloudSettings {
    static final String PREFIX = "calendar_cloud_setting_";
    static final String NAMESPACE = "calendar_function";
    private static final CloudSettings SETTINGS = new CloudSettings();

    private CloudSettings() {
    }

    public static CloudSettings getSettings() {
        return SETTINGS;
    }

    /**
     * With nothing stored, the default is returned but not written, so the cache hears nothing
     * until a setter runs.
     */
    private static boolean get(String key, boolean defaultValue) {
        return LocalStorage.getBoolean(PREFIX + key, defaultValue);
    }

    /**
     * The local key carries PREFIX but the cache key is bare: set("c_setting_system", true) stores
     * "calendar_cloud_setting_c_setting_system" = true locally and sends "1" under
     * "c_setting_system".
     */
    private static void set(String key, boolean value) {
        LocalStorage.putBoolean(PREFIX + key, value);
        CloudSettingMemCache.getInstance().update(NAMESPACE, key, value ? "1" : "0", CloudSetting.EffectScopeType.ALL);
    }

    /** The day weeks start on (Calendar.SUNDAY...), the locale's unless the user chose one. */
    public int getFirstDayOfWeek() {
        // With nothing stored, the first day comes from the default locale's Calendar on each
        // call: for example Calendar.SUNDAY (1) for a US locale, or Calendar.MONDAY (2) for a
        // German one.
        return LocalStorage.getInt(PREFIX + "one_week_start_day", Calendar.getInstance().getFirstDayOfWeek());
    }

    public static EnumCalendarOneWeekStartDay getOneWeekStartDay() {
        return EnumCalendarOneWeekStartDay.fromDayOfWeek(SETTINGS.getFirstDayOfWeek());
    }

    /**
     * The local key is "one_week_start_day" but the cache key is "c_setting_startday". Both hold
     * the enum's getDayOfWeek number, the same form that getFirstDayOfWeek reads back.
     */
    public static void setOneWeekStartDay(EnumCalendarOneWeekStartDay day) {
        LocalStorage.putInt(PREFIX + "one_week_start_day", day.getDayOfWeek());
        CloudSettingMemCache.getInstance().update(NAMESPACE, "c_setting_startday", String.valueOf(day.getDayOfWeek()), CloudSetting.EffectScopeType.ALL);
    }

    /** A new event's length in minutes (an hour unless the user chose another). */
    public static long getDefaultDuration() {
        // The stored int is widened to long. With nothing stored the result is 60; after
        // setDefaultDuration(30) it is 30.
        return LocalStorage.getInt(PREFIX + "c_setting_default_duration", 60);
    }

    public static void setDefaultDuration(int minutes) {
        LocalStorage.putInt(PREFIX + "c_setting_default_duration", minutes);
        CloudSettingMemCache.getInstance().update(NAMESPACE, "c_setting_default_duration", String.valueOf(minutes), CloudSetting.EffectScopeType.ALL);
    }

    /** The mail calendar's events are synced into the calendar. */
    public static boolean isSyncMailEnabled() {
        // Uses the same key as the setter below; off until set.
        return get("c_setting_alimei", false);
    }

    public static void setAlimeiEnabled(boolean enabled) {
        set("c_setting_alimei", enabled);
    }

    /**
     * Defaults differ per setting: this one, system notice, journal and weather default to on; the
     * other getters default to off.
     */
    public static boolean isAlimeiShareEnabled() {
        return get("c_setting_alimei_share", true);
    }

    public static void setAlimeiShareEnabled(boolean enabled) {
        set("c_setting_alimei_share", enabled);
    }

    public static void setAlimeiNoticeEnabled(boolean enabled) {
        set("c_setting_alimei_notice", enabled);
    }

    public static boolean isSystemEventEnabled() {
        return get("c_setting_system", false);
    }

    public static void setSystemEventEnabled(boolean enabled) {
        set("c_setting_system", enabled);
    }

    public static boolean isSystemNoticeEnabled() {
        return get("c_setting_system_notice", true);
    }

    public static void setSystemNoticeEnabled(boolean enabled) {
        set("c_setting_system_notice", enabled);
    }

    public static boolean isJournalEnabled() {
        return get("c_setting_journal", true);
    }

    public static void setJournalEnabled(boolean enabled) {
        set("c_setting_journal", enabled);
    }

    public static void setJournalNoticeEnabled(boolean enabled) {
        set("c_setting_journal_notice", enabled);
    }

    public static boolean isHideRejectEnabled() {
        return get("c_setting_hide_reject", false);
    }

    public static void setHideRejectEnabled(boolean enabled) {
        set("c_setting_hide_reject", enabled);
    }

    public static boolean isHideCancelEnabled() {
        return get("c_setting_hide_cancel", false);
    }

    public static void setHideCancelEnabled(boolean enabled) {
        set("c_setting_hide_cancel", enabled);
    }

    public static boolean isWeatherEnabled() {
        return get("c_setting_show_weather", true);
    }

    public static void setWeatherEnabled(boolean enabled) {
        set("c_setting_show_weather", enabled);
    }

    public static void setAssistSendEnabled(boolean enabled) {
        set("c_setting_assist_send", enabled);
    }

    public static boolean isLunarCalendarEnabled() {
        return get("c_setting_show_lunar_calendar", false);
    }

    public static void setLunarCalendarEnabled(boolean enabled) {
        set("c_setting_show_lunar_calendar", enabled);
    }
}
