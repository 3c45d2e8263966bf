package unnamed;

import android.app.Activity;
import android.net.Uri;

import com.alibaba.android.calendar.data.object.InstanceShowObject;

/** Opens the calendar home's pages: links, the event editor, a flash meeting and an event's detail. */
public final class CalendarNavigator {
    static final String CREATE_EVENT_URL = "dingtalk://dingtalkclient/page/calendar_create";
    static final String FLASH_MEETING_URL = "dingtalk://dingtalkclient/page/calendar_flash_meeting";

    private CalendarNavigator() {
    }

    public static boolean openUrl(Activity activity, String url) {
        return Navigator.navigate(activity, url, null);
    }

    /** The event editor, starting on the day. */
    public static boolean openCreateEvent(Activity activity, DateRange day) {
        return openUrl(activity, withDay(CREATE_EVENT_URL, day));
    }

    public static boolean openFlashMeeting(Activity activity, DateRange day) {
        return openUrl(activity, withDay(FLASH_MEETING_URL, day));
    }

    /** The detail page of an event instance, by its folder and unique id. */
    public static boolean openEventDetail(Activity activity, InstanceShowObject instance) {
        return openUrl(activity, Uri.parse(CalendarRpcService.DETAIL_URL).buildUpon().appendQueryParameter("folderId", instance.getFolderId())
                .appendQueryParameter("uniqueId", instance.getUniqueId()).build().toString());
    }

    private static String withDay(String url, DateRange day) {
        return Uri.parse(url).buildUpon().appendQueryParameter("startTime", String.valueOf(day.getTimeMillis())).build().toString();
    }
}
