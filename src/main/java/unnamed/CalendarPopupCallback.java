package unnamed;

import com.alibaba.android.dingtalkbase.tools.DDPopupWindowShowObject;

/** An alert shown as an in-app popup: tracked when it shows; a tap opens the event and closes it. */
final class CalendarPopupCallback implements DDPopupWindowShowObject.PopupCallback {
    final int alertType;
    final CalendarAlert alert;

    CalendarPopupCallback(int alertType, CalendarAlert alert) {
        this.alertType = alertType;
        this.alert = alert;
    }

    @Override
    public void onShow() {
        CalendarTracker.trackAlertShow(true);
    }

    @Override
    public void onClick() {
        CalendarRouter.openAlertDetail(AppContextHolder.getInstance().getContext(), alert.eventId);
        PopupWindowManager.getInstance().dismiss(String.valueOf(alert.eventId));
    }
}
