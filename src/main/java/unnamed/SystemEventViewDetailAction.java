package unnamed;

import android.view.View;
import com.alibaba.android.calendar.system.event.SystemCalendarInstance;
import com.alibaba.android.dingtalkbase.floatwindow.FloatWindowManager;

/** The "view" button of a device calendar alert: opens the event and closes the alert. */
final class SystemEventViewDetailAction implements View.OnClickListener {
    final SystemCalendarInstance alert;

    SystemEventViewDetailAction(SystemCalendarInstance alert) {
        this.alert = alert;
    }

    @Override
    public void onClick(View view) {
        CalendarRouter.openAlertDetail(view.getContext(), alert.getEventId());
        FloatWindowManager.getInstance().dismiss(9, String.valueOf(alert.getEventId()));
    }
}
