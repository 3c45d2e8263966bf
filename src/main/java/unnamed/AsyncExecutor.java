/*
 * On the calendar service's executor, lists the reminders of event instances from two days before
 * now to two days after, as alerts sorted earliest first. The list is handed to the callback on
 * that executor's thread, not the main one.
 */
package unnamed;

import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.android.calendar.db.DataSourceCalendarImpl;
import com.alibaba.wukong.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Reads the calendar's pending alerts off the main thread: the reminders of the local events, by alert time. */
public final class AsyncExecutor {
    /**
     * Two days in milliseconds: 2 × 86,400,000 = 172,800,000.
     */
    static final long WINDOW = 2 * 86400000L;

    private AsyncExecutor() {
    }

    public static void execute(final Callback<List<CalendarAlert>> callback) {
        CalendarEventService.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                List<CalendarAlert> alerts = new ArrayList<>();
                for (InstanceShowObject instance : new DataSourceCalendarImpl().queryInstances((CalendarFolder) null, now - WINDOW, now + WINDOW)) {
                    // Instances with a negative remind value give no alert; a value of zero still
                    // does, at the start time.
                    if (instance.remindMinutes < 0) {
                        continue;
                    }
                    CalendarAlert alert = new CalendarAlert();
                    alert.eventId = instance.getEventId();
                    // The alert time is the start minus the lead time, in long math: an instance
                    // at 10:00 with 15 remind minutes alerts at 9:45.
                    alert.alertTime = instance.getInstanceStartTimeMillis() - instance.remindMinutes * 60000L;
                    alert.title = instance.title;
                    alert.remindMinutes = instance.remindMinutes;
                    alert.allDay = instance.allDay;
                    alerts.add(alert);
                }
                Collections.sort(alerts, new Comparator<CalendarAlert>() {
                    @Override
                    public int compare(CalendarAlert a, CalendarAlert b) {
                        return Long.compare(a.alertTime, b.alertTime);
                    }
                });
                callback.onSuccess(alerts);
            }
        });
    }
}
