package unnamed;

import com.alibaba.android.calendar.data.object.CalendarAlertObject;
import com.alibaba.android.dingtalkbase.tools.DDPopupWindowShowObject;

/** A pushed calendar alert shown as an in-app popup: tracked when it shows; a tap opens the event and closes it. */
final class CalendarPopupWindowUtil$1 implements DDPopupWindowShowObject.PopupCallback {
    final CalendarAlertObject alert;

    CalendarPopupWindowUtil$1(CalendarAlertObject alert, CalendarObject calendar) {
        this.alert = alert;
    }

    @Override
    public void onShow() {
        CalendarTracker.trackAlertShow(true);
    }

    @Override
    public void onClick() {
        CalendarRouter.openAlertDetail(AppContextHolder.getInstance().getContext(), alert.id);
        PopupWindowManager.getInstance().dismiss(String.valueOf(alert.id));
    }
}
