package unnamed;

import android.app.Activity;
import android.net.Uri;

/** Opens the calendar's pages through the app's links. */
public final class CalendarRouter {
    static final String USER_CALENDAR_URL = "dingtalk://dingtalkclient/page/calendar";
    static final String SYSTEM_EVENT_DETAIL_URL = "https://qr.dingtalk.com/ding/system_event_detail";

    private CalendarRouter() {
    }

    /** The calendar home of another user: the calendar page with that user's id. */
    public static boolean openUserCalendar(Activity activity, String uid) {
        String url = Uri.parse(USER_CALENDAR_URL).buildUpon().appendQueryParameter("uid", uid).build().toString();
        return SpmTracker.from(activity).to(url);
    }

    /** Opens a calendar link (a detail page) with its extras. */
    public static boolean open(String url, android.content.Context context, android.os.Bundle extras) {
        return Navigator.navigate(context, url, extras);
    }

    /** Opens the calendar home with the intent's extras (e.g. "targetDateTime", the day to show). */
    public static boolean startIntent(Activity activity, android.content.Intent intent) {
        return Navigator.navigate(activity, USER_CALENDAR_URL, intent.getExtras());
    }

    /** The detail page of an alerted event, as its notification links it. */
    public static boolean openAlertDetail(android.content.Context context, long eventId) {
        return SpmTracker.from(context).to(StringUtils2.join(SYSTEM_EVENT_DETAIL_URL, "?", "system_event_id", "=", String.valueOf(eventId)));
    }
}
