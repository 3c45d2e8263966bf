/*
 * Shows and hides the float windows for pushed calendar records. showCalendarNotification reads
 * the record's event detail on the calling thread, then builds and shows the window on the main
 * thread. Cancelled events get a cancel window and every other event gets a change window.
 * hidePopupWindows dismisses windows by unique key, either directly or through HidePopupsTask, and
 * postDelayed lets callers schedule such work on the same main-thread handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.android.calendar.popup.floatingwindow.util.FloatingViewUtil;
import com.alibaba.android.dingtalkbase.floatwindow.FloatWindowManager;

import java.util.List;

/** Shows a pushed calendar record as its float window (an invitation or change, or a cancel notice) and hides it. */
public final class CalendarWindowUtil {
    private static final CalendarWindowUtil INSTANCE = new CalendarWindowUtil();
    /**
     * Bound to the main looper, so every posted or delayed runnable, including window creation,
     * runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static CalendarWindowUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Lets callers run work on the main thread after a delay, for example a HidePopupsTask.
     */
    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /** Closes the windows of the records with these unique keys. */
    public void hidePopupWindows(List<String> uniqueKeys) {
        // Dismisses each key in list order; an empty list does nothing.
        for (String uniqueKey : uniqueKeys) {
            FloatWindowManager.dismiss(uniqueKey);
        }
    }

    /** Shows the record's notice with the instances it conflicts with (none when null); on the main thread. */
    public void showCalendarNotification(final CalendarObject calendar, final List<InstanceShowObject> conflicts) {
        // Read on the caller's thread before posting; a record without an event detail shows no
        // window at all.
        final CalendarEventDetail detail = calendar.getEventObject();
        if (detail == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                FloatEvent event = new FloatEvent();
                event.uniqueKey = calendar.getUniqueKey();
                event.folderId = calendar.folderId;
                event.calendarId = calendar.calendarId;
                event.eventId = detail.eventId;
                event.eventKey = detail.eventKey;
                event.senderId = detail.senderId;
                event.title = detail.title;
                event.startMillis = detail.startTime;
                event.endMillis = detail.endTime;
                event.allDay = detail.allDay;
                event.location = detail.location;
                event.selfStatus = detail.selfStatus;
                // The conflict list is handed over as given, including null, and is not copied;
                // later changes to it by the caller are visible to the window.
                event.conflictInstances = conflicts;
                // The cancelled flag alone chooses the window: cancelled events get the cancel
                // float and anything else, such as an invitation or change, gets the change float.
                if (detail.cancelled) {
                    FloatingViewUtil.showCancelFloat(AppContextHolder.getInstance().getContext(), event, FloatingViewUtil.ShowType.FLOAT);
                } else {
                    FloatingViewUtil.showChangeFloat(AppContextHolder.getInstance().getContext(), event, FloatingViewUtil.ShowType.FLOAT);
                }
            }
        });
    }

    /** Hides the popups of the deleted records' unique keys. */
    static final class HidePopupsTask implements Runnable {
        /**
         * Holds the keys until run(), which usually comes later through postDelayed; the list must
         * still hold the intended keys at that point.
         */
        final CalendarWindowUtil util;
        final List<String> uniqueKeys;

        HidePopupsTask(CalendarWindowUtil util, List<String> uniqueKeys) {
            this.util = util;
            this.uniqueKeys = uniqueKeys;
        }

        @Override
        public void run() {
            util.hidePopupWindows(uniqueKeys);
        }
    }
}
