package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The calendar's alert alarm went off: shows the alert it was armed for, or looks for any when it was a day's wait. */
public class CalendarAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int type = intent.getIntExtra(AlarmScheduler.EXTRA_TYPE, -1);
        long bizId = intent.getLongExtra(AlarmScheduler.EXTRA_BIZ_ID, -1);
        CalendarAlertManager manager = CalendarAlertManager.getInstance();
        if (type < 0) {
            manager.tryAlert();
        } else if (CalendarFeatureSwitchUtil.isFeatureEnabled("f_210930_system_event_android")) {
            manager.tryAlertV2(bizId);
        } else {
            manager.showAlert(type, bizId);
        }
    }
}
