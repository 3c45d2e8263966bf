/*
 * Dismiss callback for a pushed alert's float window. When the window goes, it logs the alert's
 * id. Only the alert is kept; the calendar argument is not stored.
 */
package unnamed;

import com.alibaba.android.calendar.data.object.CalendarAlertObject;
import com.alibaba.android.dingtalkbase.floatwindow.FloatWindowShowObject;

/** Logs that a pushed calendar alert's float window went. */
final class CalendarFloatWindowUtil$1 implements FloatWindowShowObject.DismissListener {
    final CalendarAlertObject alert;

    CalendarFloatWindowUtil$1(CalendarAlertObject alert, CalendarObject calendar) {
        this.alert = alert;
    }

    @Override
    public void onDismiss() {
        CalendarLog.log(false, "[CalendarFloatWindowUtil] dismiss, alertId:", String.valueOf(alert.id));
    }
}
