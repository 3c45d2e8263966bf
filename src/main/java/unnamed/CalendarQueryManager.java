/*
 * Reads the device's calendar provider for event instances from two days before now to two days
 * after. It keeps the instances that have at least one reminder and derives each one's alert time
 * from its first reminder. The work runs on the calendar event executor, and the list, sorted by
 * ascending alert time, reaches the callback on that thread. A missing read permission fails at
 * once with code "-1". refreshSystemNotices only asks the alert manager to look up and arm the
 * next alert.
 */
package unnamed;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.CalendarContract;

import com.alibaba.android.calendar.system.event.SystemCalendarInstance;
import com.alibaba.android.calendar.system.event.SystemCalendarReminder;
import com.alibaba.wukong.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Reads the device's own calendar: the event instances around now that have a reminder, by alert time. */
public final class CalendarQueryManager {
    /**
     * Two days in milliseconds (2 × 86,400,000 = 172,800,000). The query spans from now minus this
     * value to now plus this value.
     */
    static final long WINDOW = 2 * 86400000L;
    private static final CalendarQueryManager INSTANCE = new CalendarQueryManager();

    private CalendarQueryManager() {
    }

    public static CalendarQueryManager getInstance() {
        return INSTANCE;
    }

    /** After device-calendar notices were turned on: the next alert is looked up and armed. */
    public static void refreshSystemNotices() {
        CalendarAlertManager.getInstance().tryAlert();
    }

    public void queryAlerts(final Callback<List<SystemCalendarInstance>> callback) {
        final Context context = AppContextHolder.getInstance().getContext();
        // Checked before any work is queued. Without the grant, the callback gets only onException
        // and no provider query runs.
        if (context.checkSelfPermission(Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            callback.onException("-1", "no READ_CALENDAR permission");
            return;
        }
        CalendarEventService.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                List<SystemCalendarInstance> alerts = new ArrayList<>();
                ContentResolver resolver = context.getContentResolver();
                // The column order here fixes the indexes read below: 0 is the event id, 1 the
                // begin time, 2 the title, 3 the all-day flag and 4 the description.
                Cursor instances = CalendarContract.Instances.query(resolver, new String[]{CalendarContract.Instances.EVENT_ID,
                        CalendarContract.Instances.BEGIN, CalendarContract.Instances.TITLE, CalendarContract.Instances.ALL_DAY,
                        CalendarContract.Instances.DESCRIPTION}, now - WINDOW, now + WINDOW);
                if (instances != null) {
                    try {
                        while (instances.moveToNext()) {
                            long eventId = instances.getLong(0);
                            List<SystemCalendarReminder> reminders = reminders(resolver, eventId);
                            if (!reminders.isEmpty()) {
                                // Only the first reminder row sets the alert time. For example, a
                                // begin time of 10:00 with a 15-minute reminder gives 10:00 minus
                                // 900,000 ms, which is 9:45.
                                long alertTime = instances.getLong(1) - reminders.get(0).getReminderMinutes() * 60000L;
                                alerts.add(new SystemCalendarInstance(eventId, alertTime, instances.getString(2),
                                        instances.getInt(3) != 0, instances.getString(4), reminders));
                            }
                        }
                    } finally {
                        // Closed in finally, so a failure while reading still frees the cursor.
                        instances.close();
                    }
                }
                // Ascending alert time puts the soonest alert first. Ties keep their read order
                // because Collections.sort is stable.
                Collections.sort(alerts, new Comparator<SystemCalendarInstance>() {
                    @Override
                    public int compare(SystemCalendarInstance a, SystemCalendarInstance b) {
                        return Long.compare(a.getAlertTime(), b.getAlertTime());
                    }
                });
                callback.onSuccess(alerts);
            }
        });
    }

    private static List<SystemCalendarReminder> reminders(ContentResolver resolver, long eventId) {
        List<SystemCalendarReminder> reminders = new ArrayList<>();
        Cursor cursor = CalendarContract.Reminders.query(resolver, eventId, new String[]{CalendarContract.Reminders.MINUTES});
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    reminders.add(new SystemCalendarReminder(cursor.getInt(0)));
                }
            } finally {
                cursor.close();
            }
        }
        return reminders;
    }
}
