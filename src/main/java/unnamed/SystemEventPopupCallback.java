package unnamed;

import com.alibaba.android.calendar.system.event.SystemCalendarInstance;
import com.alibaba.android.dingtalkbase.tools.DDPopupWindowShowObject;

/** An alert shown as an in-app popup: tracked when it shows; a tap opens the event and closes it. */
final class SystemEventPopupCallback implements DDPopupWindowShowObject.PopupCallback {
    final SystemCalendarInstance alert;

    SystemEventPopupCallback(SystemCalendarInstance alert) {
        this.alert = alert;
    }

    @Override
    public void onShow() {
        CalendarTracker.trackAlertShow(true);
    }

    @Override
    public void onClick() {
        CalendarRouter.openAlertDetail(AppContextHolder.getInstance().getContext(), alert.getEventId());
        PopupWindowManager.getInstance().dismiss(String.valueOf(alert.getEventId()));
    }
}
