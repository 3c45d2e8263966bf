package unnamed;

import android.net.Uri;
import android.text.TextUtils;

/** What the float windows ask of a notice's event: its kind, its organizer and its detail page. */
public final class CalendarEventUtils {
    private CalendarEventUtils() {
    }

    /** A meeting (with or without a room) is answered through the calendar; other events as a DING. */
    public static boolean isMeetingType(int meetingType) {
        return meetingType == CalendarEventChecker.TYPE_MEETING || meetingType == CalendarEventChecker.TYPE_MEETING_ROOM;
    }

    /** The signed-in user organizes the event. */
    public static boolean isOrganizer(FloatEvent event) {
        return event != null && event.ownerId != 0 && event.ownerId == AccountManager.getInstance().getCurrentUid();
    }

    /** The detail link with the instance start (when given) and the owner the page is opened for. */
    public static String buildDetailUrl(String url, long instanceStartMillis, long ownerId) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (instanceStartMillis > 0) {
            builder.appendQueryParameter("instanceStartTime", String.valueOf(instanceStartMillis));
        }
        if (ownerId > 0) {
            builder.appendQueryParameter("ownerId", String.valueOf(ownerId));
        }
        return builder.build().toString();
    }
}
