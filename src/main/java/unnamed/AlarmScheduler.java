package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/** The calendar's one alert alarm: when it goes off, CalendarAlarmReceiver looks for the alert to show. */
public final class AlarmScheduler {
    static final String EXTRA_TYPE = "alert_type";
    static final String EXTRA_BIZ_ID = "biz_id";

    private AlarmScheduler() {
    }

    private static PendingIntent alarm(Intent intent) {
        Context context = AppContextHolder.getInstance().getContext();
        return PendingIntent.getBroadcast(context, 0, intent.setClass(context, CalendarAlarmReceiver.class),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static AlarmManager manager() {
        return (AlarmManager) AppContextHolder.getInstance().getContext().getSystemService(Context.ALARM_SERVICE);
    }

    public static void cancel() {
        manager().cancel(alarm(new Intent()));
    }

    /** Arms the alarm delayMillis from now for an alert of that type and id (-1, -1: look again for any). */
    public static void schedule(long delayMillis, int type, long bizId) {
        manager().set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayMillis,
                alarm(new Intent().putExtra(EXTRA_TYPE, type).putExtra(EXTRA_BIZ_ID, bizId)));
    }
}
