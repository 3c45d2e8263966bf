/*
 * Show delegate for a calendar float window tied to a CalendarAlertObject. shouldShow compares the
 * object's id with the calendar id held by CurrentCalendarHolder and logs the decision, and onShow
 * reports which of three float-window kinds appeared.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.calendar.data.object.CalendarAlertObject;
import com.alibaba.android.dingtalkbase.floatwindow.FloatWindowShowObject;

public final class CalendarAlertFloatDelegate implements FloatWindowShowObject.ShowDelegate {

    final CalendarAlertObject calendarAlertObject;
    final CalendarFloatWindowInfo floatWindowInfo;

    public CalendarAlertFloatDelegate(CalendarAlertObject calendarAlertObject, CalendarFloatWindowInfo calendarFloatWindowInfo) {
        this.calendarAlertObject = calendarAlertObject;
        this.floatWindowInfo = calendarFloatWindowInfo;
    }

    public final boolean shouldShow() {
        // Suppressed when the held calendar id equals this object's id rendered as a string, so a
        // held "42" blocks an object with id 42.
        boolean z = !TextUtils.equals(CurrentCalendarHolder.getCalendarId(), String.valueOf(this.calendarAlertObject.id));
        CalendarLog.log(false, new String[]{"[CalendarFloatWindowUtil] shouldShow:", String.valueOf(z), ", currentCalendarId: ", CurrentCalendarHolder.getCalendarId(), ", calendarAlertObjectId: ", String.valueOf(this.calendarAlertObject.id)});
        return z;
    }

    public final void onShow() {
        // The checks run in order and only the first match is tracked; a window matching none of
        // them is only logged.
        if (FloatWindowTypes.isFirstType(this.floatWindowInfo)) {
            CalendarTracker.trackFirstFloatWindowShow(true);
        } else if (FloatWindowTypes.isSecondType(this.floatWindowInfo)) {
            CalendarTracker.trackSecondFloatWindowShow(true);
        } else if (FloatWindowTypes.isThirdType(this.floatWindowInfo)) {
            CalendarTracker.trackThirdFloatWindowShow(true);
        }
        CalendarLog.log(false, new String[]{"[CalendarFloatWindowUtil] onShow."});
    }

    public final void onDismiss() {

    }
}
