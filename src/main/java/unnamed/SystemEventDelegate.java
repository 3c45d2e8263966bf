/*
 * Show delegate for a system calendar instance: it allows display unless the instance's event id
 * matches the event id in CurrentEventHolder, logs and tracks each show, and ignores dismissal.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.calendar.system.event.SystemCalendarInstance;
import com.alibaba.android.dingtalkbase.floatwindow.FloatWindowShowObject;

public final class SystemEventDelegate implements FloatWindowShowObject.ShowDelegate {

    final SystemCalendarInstance systemCalendarInstance;

    public SystemEventDelegate(SystemCalendarInstance systemCalendarInstance) {
        this.systemCalendarInstance = systemCalendarInstance;
    }

    public final boolean shouldShow() {
        // The numeric event id is compared as a string, so an instance with id 7 is suppressed
        // while the held id is "7".
        return !TextUtils.equals(String.valueOf(this.systemCalendarInstance.getEventId()), CurrentEventHolder.getEventId());
    }

    public final void onShow() {
        CalendarLog.log(false, new String[]{"[CalendarAlert] show"});
        CalendarTracker.trackAlertShow(true);
    }

    public final void onDismiss() {

    }
}
