/*
 * Sends the calendar's user-action statistics to SpmTracker. Every public method funnels into
 * track() with a fixed event name. The settings clicks go one level further through
 * trackSetting(), which always uses the key "item". The home-page events carry no property at all,
 * and the remaining methods attach a single key whose value is a boolean or a user id.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The calendar's user tracking: each event goes to the statistics artifact through SpmTracker. */
public final class CalendarTracker {
    private CalendarTracker() {
    }

    /**
     * Builds a new property map on each call, so no state is kept between events. When key is null
     * the map stays empty and value is ignored. A non-null key with a null value is still stored,
     * because HashMap accepts null values.
     */
    static void track(String event, String key, String value) {
        Map<String, String> props = new HashMap<>();
        if (key != null) {
            props.put(key, value);
        }
        // Sends the map through ctrlClicked even when it is empty, so events without properties
        // still reach the tracker.
        SpmTracker.getInstance().ctrlClicked(event, props);
    }

    public static void trackModifyPopupShow(boolean shown) {
        // For example, trackModifyPopupShow(false) sends "calendar_modify_popup_show" with
        // {shown="false"}; String.valueOf turns the boolean into "true" or "false".
        track("calendar_modify_popup_show", "shown", String.valueOf(shown));
    }

    public static void trackNewPopupShow(boolean shown) {
        track("calendar_new_popup_show", "shown", String.valueOf(shown));
    }

    public static void trackAlertShow(boolean shown) {
        track("calendar_alert_show", "shown", String.valueOf(shown));
    }

    public static void trackFirstFloatWindowShow(boolean shown) {
        track("calendar_float_window_journal_show", "shown", String.valueOf(shown));
    }

    public static void trackSecondFloatWindowShow(boolean shown) {
        track("calendar_float_window_remind_show", "shown", String.valueOf(shown));
    }

    public static void trackThirdFloatWindowShow(boolean shown) {
        track("calendar_float_window_normal_show", "shown", String.valueOf(shown));
    }

    public static void trackEntryClick(String uid) {
        // A null uid is still recorded as {uid=null} rather than the key being dropped.
        track("calendar_profile_entry_click", "uid", uid);
    }

    /** A click (or the page show) on the settings page. */
    static void trackSetting(String item) {
        // All settings events share the one name "calendar_setting" and differ only in the item
        // value; for example, trackCaldavClick() sends {item="caldav"}.
        track("calendar_setting", "item", item);
    }

    public static void trackSettingPageShow() {
        trackSetting("page_show");
    }

    public static void trackOtherAccountLoginClick() {
        trackSetting("other_account_login");
    }

    public static void trackCaldavClick() {
        trackSetting("caldav");
    }

    public static void trackOneWeekStartDayClick() {
        trackSetting("one_week_start_day");
    }

    public static void trackAssistSendClick() {
        trackSetting("assist_send");
    }

    public static void trackLunarCalendarClick() {
        trackSetting("lunar_calendar");
    }

    public static void trackDefaultDurationClick() {
        trackSetting("default_duration");
    }

    public static void trackCalendarVisibilityClick() {
        trackSetting("calendar_visibility");
    }

    public static void trackForceSyncClick() {
        trackSetting("force_sync");
    }

    public static void trackMailSyncOn() {
        trackSetting("mail_sync_on");
    }

    public static void trackMailSyncOff() {
        trackSetting("mail_sync_off");
    }

    public static void trackSettingClick() {
        // Passing a null key sends this event with an empty property map.
        track("calendar_home_setting_click", null, null);
    }

    public static void trackDayClick() {
        track("calendar_home_day_click", null, null);
    }

    public static void trackMonthPreload() {
        track("calendar_home_month_preload", null, null);
    }

    public static void trackFullMonthPreload() {
        track("calendar_home_full_month_preload", null, null);
    }

    public static void trackIndicatorShow() {
        track("calendar_home_indicator_show", null, null);
    }

    public static void trackIndicatorClick() {
        track("calendar_home_indicator_click", null, null);
    }

    public static void trackFling() {
        track("calendar_home_list_fling", null, null);
    }

    public static void trackSeeMoreRisk() {
        track("calendar_home_share_risk_see_more", null, null);
    }

    public static void trackLiftRisk() {
        track("calendar_home_share_risk_lift", null, null);
    }

    public static void trackCreateCalendar() {
        track("calendar_home_create", null, null);
    }

    public static void trackThreeDayCreate() {
        track("calendar_home_three_day_create", null, null);
    }

    public static void trackBackToday() {
        track("calendar_home_back_today", null, null);
    }

    public static void trackDiurnalMode() {
        track("calendar_home_day_mode", null, null);
    }

    public static void trackListMode() {
        track("calendar_home_list_mode", null, null);
    }

    public static void trackThreeDiurnalMode() {
        track("calendar_home_three_day_mode", null, null);
    }

    public static void trackFullMonthMode() {
        track("calendar_home_month_mode", null, null);
    }

    public static void trackCalendarOpen(boolean fromDrag) {
        // For example, trackCalendarOpen(true) sends "calendar_home_open" with {fromDrag="true"}.
        // trackCalendarFold below uses the same key under a different event name.
        track("calendar_home_open", "fromDrag", String.valueOf(fromDrag));
    }

    public static void trackCalendarFold(boolean fromDrag) {
        track("calendar_home_fold", "fromDrag", String.valueOf(fromDrag));
    }
}
