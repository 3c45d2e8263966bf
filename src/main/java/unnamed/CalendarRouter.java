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

    /** The detail page of an alerted event, as its notification links it. */
    public static boolean openAlertDetail(android.content.Context context, long eventId) {
        return SpmTracker.from(context).to(StringUtils2.join(SYSTEM_EVENT_DETAIL_URL, "?", "system_event_id", "=", String.valueOf(eventId)));
    }
}
