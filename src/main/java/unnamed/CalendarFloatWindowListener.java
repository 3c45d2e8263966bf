/*
 * Dismiss callback for an alert's float window. When the window goes away it writes one log line
 * carrying the alert's event id, and it changes no other state.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.floatwindow.FloatWindowShowObject;

/** Logs that an alert's float window went. */
final class CalendarFloatWindowListener implements FloatWindowShowObject.DismissListener {
    final int alertType;
    final CalendarAlert alert;

    CalendarFloatWindowListener(int alertType, CalendarAlert alert) {
        this.alertType = alertType;
        this.alert = alert;
    }

    @Override
    public void onDismiss() {
        CalendarLog.log(false, "[CalendarAlert] dismiss, eventId:", String.valueOf(alert.eventId));
    }
}
