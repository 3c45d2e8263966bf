/*
 * Makes view intents for the calendar widget's two targets and wraps them in activity
 * PendingIntents, each built by view, which ties it to this app's package and a new task.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** The pages the calendar widget opens: the calendar home and a new event. */
public final class WidgetIntents {
    static final String CALENDAR_HOME_URL = "dingtalk://dingtalkclient/page/calendar";
    static final String CREATE_EVENT_URL = "dingtalk://dingtalkclient/page/calendar_create";

    private WidgetIntents() {
    }

    private static Intent view(String url) {
        Context context = AppContextHolder.getInstance().getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Setting the package keeps the link inside this app instead of offering it to other
        // handlers.
        intent.setPackage(context.getPackageName());
        // A new task is needed because the intent starts from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent getCalendarHomeIntent() {
        return view(CALENDAR_HOME_URL);
    }

    public static PendingIntent getOpenCalendarPendingIntent() {
        // Request codes 1 here and 2 below keep the two PendingIntents apart, and
        // FLAG_UPDATE_CURRENT refreshes an existing one.
        return PendingIntent.getActivity(AppContextHolder.getInstance().getContext(), 1, getCalendarHomeIntent(),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static PendingIntent getCreateEventPendingIntent() {
        return PendingIntent.getActivity(AppContextHolder.getInstance().getContext(), 2, view(CREATE_EVENT_URL),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
