/*
 * Show delegate for a calendar alert float window: it decides whether the alert may appear and,
 * when it does, logs and tracks the show, while dismissal does nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.dingtalkbase.floatwindow.FloatWindowShowObject;

public final class CalendarAlertDelegate implements FloatWindowShowObject.ShowDelegate {

    final int alertType;
    final CalendarAlert calendarAlert;

    public CalendarAlertDelegate(int i, CalendarAlert calendarAlert) {
        this.alertType = i;
        this.calendarAlert = calendarAlert;
    }

    public final boolean shouldShow() {
        // Only type 0 alerts can be suppressed, and only when their event id, as a string, equals
        // the id held by CurrentEventHolder; any other type always shows.
        if (this.alertType != 0 || !TextUtils.equals(String.valueOf(this.calendarAlert.eventId), CurrentEventHolder.getEventId())) {
            return true;
        }
        return false;
    }

    public final void onShow() {
        CalendarLog.log(false, new String[]{"[CalendarAlert] show"});
        CalendarTracker.trackAlertShow(true);
    }

    public final void onDismiss() {

    }
}
