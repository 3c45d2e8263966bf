/*
 * First step of onCalendarAlert: it receives the alert's folder and shows nothing unless that
 * folder exists and is selected. For a selected folder it asks CalendarRpcService for the calendar
 * by the alert's id and folder id, and the nested callback takes over. showNotification is carried
 * along for the final display step.
 */
package unnamed;

import com.alibaba.android.calendar.data.callback.SingleCallback;
import com.alibaba.android.calendar.data.object.CalendarAlertObject;

public final class CalendarDataCenter$36 implements SingleCallback {
    final CalendarDataCenter dataCenter;
    final CalendarAlertObject alertObject;
    final boolean showNotification;
    
    public CalendarDataCenter$36(final CalendarDataCenter dataCenter, final CalendarAlertObject alertObject, final boolean showNotification) {
        this.dataCenter = dataCenter;
        this.alertObject = alertObject;
        this.showNotification = showNotification;
    }
    
    @Override
    public final void onResult(final Object ret) {
        final CalendarFolder folderObject = (CalendarFolder)ret;
        if (folderObject == null || !folderObject.selected) {
            CalendarLog.log(false, new String[] { "[onCalendarAlert] folderObject is null or is not selected." });
        }
        else {
            // alertObject is read without a null check, so the alert must be non-null by this
            // point.
            CalendarRpcService.getInstance().queryCalendar(alertObject.id, alertObject.folderId, new CalendarDataCenter$36$1(this));
        }
    }
}
