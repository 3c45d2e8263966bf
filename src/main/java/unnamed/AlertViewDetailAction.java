package unnamed;

import android.view.View;

import com.alibaba.android.dingtalkbase.floatwindow.FloatWindowManager;

/** The "view" button of a calendar alert: opens the event and closes the alert. */
final class AlertViewDetailAction implements View.OnClickListener {
    final CalendarAlert alert;

    AlertViewDetailAction(CalendarAlert alert) {
        this.alert = alert;
    }

    @Override
    public void onClick(View view) {
        CalendarRouter.openAlertDetail(view.getContext(), alert.eventId);
        FloatWindowManager.getInstance().dismiss(9, String.valueOf(alert.eventId));
    }
}
