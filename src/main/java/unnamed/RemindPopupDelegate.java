/*
 * Show delegate for a remind popup keyed by a CalendarPopupKey. shouldShow refuses when the shared
 * CalendarFloatWindowCenter already matches the key, and otherwise registers the key before
 * allowing display; onShow records a tracking event and onDismiss logs the key.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.floatwindow.FloatWindowShowObject;

public final class RemindPopupDelegate implements FloatWindowShowObject.ShowDelegate {

    final CalendarPopupKey popupKey;

    public RemindPopupDelegate(CalendarPopupKey calendarPopupKey) {
        this.popupKey = calendarPopupKey;
    }

    public final boolean shouldShow() {
        if (CalendarFloatWindowCenter.getInstance().hasMatched(this.popupKey)) {
            CalendarLog.log(false, new String[]{"[CalendarFloatWindowCenter] showRemindPopWindow  match after, uniqueKey=", this.popupKey.getUniqueKey()});
            return false;
        }
        // The key is added only when display is allowed, so later hasMatched checks against the
        // center can see it.
        CalendarFloatWindowCenter.getInstance().addPopup(this.popupKey);
        return true;
    }

    public final void onShow() {
        CalendarTracker.trackModifyPopupShow(true);
    }

    public final void onDismiss() {
        CalendarLog.log(false, new String[]{"[CalendarFloatWindowCenter] showRemindPopWindow dismiss, uniqueKey=", this.popupKey.getUniqueKey()});
    }
}
