/*
 * Both permission checks ask PermissionRequester about one permission against the app context;
 * deleteEvent removes one device calendar row by id on CalendarEventService's single-thread
 * executor, so it returns before the delete runs, and reports to the callback from there.
 */
package unnamed;

import android.content.ContentUris;
import android.provider.CalendarContract;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

/** Deletes events of the device's own calendar. */
public final class CalendarDeleteService {
    private CalendarDeleteService() {
    }

    public static boolean hasCalendarPermission() {
        return PermissionRequester.hasPermissions(AppContextHolder.getInstance().getContext(), new String[]{android.Manifest.permission.READ_CALENDAR});
    }

    public static boolean hasLocationPermission() {
        return PermissionRequester.hasPermissions(AppContextHolder.getInstance().getContext(), new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION});
    }

    public static void deleteEvent(final long eventId, final Callback callback) {
        CalendarEventService.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The id is appended to the Events URI, e.g. 42 gives a path ending in /42; null
                // selection and arguments leave just that row.
                int rows = AppContextHolder.getInstance().getContext().getContentResolver()
                        .delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), null, null);
                // Zero rows means no event had that id; it is reported as code -1.
                if (rows > 0) {
                    CallbackUtils.onSuccess(callback, null);
                } else {
                    CallbackUtils.onException(callback, "-1", "no such event");
                }
            }
        });
    }
}
