/*
 * Writes a log line with the event id when a device calendar alert's float window is dismissed.
 */
package unnamed;

import com.alibaba.android.calendar.system.event.SystemCalendarInstance;
import com.alibaba.android.dingtalkbase.floatwindow.FloatWindowShowObject;

/** Logs that an alert's float window went. */
final class SystemEventFloatWindowListener implements FloatWindowShowObject.DismissListener {
    final SystemCalendarInstance alert;

    SystemEventFloatWindowListener(SystemCalendarInstance alert) {
        this.alert = alert;
    }

    @Override
    public void onDismiss() {
        CalendarLog.log(false, "[CalendarAlert] dismiss, eventId:", String.valueOf(alert.getEventId()));
    }
}
