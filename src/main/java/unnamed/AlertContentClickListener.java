package unnamed;

import android.view.View;

import com.alibaba.android.dingtalkbase.floatwindow.FloatWindowManager;

/** A tap on a calendar alert's text: opens the event and closes the alert. */
final class AlertContentClickListener implements View.OnClickListener {
    final CalendarAlert alert;

    AlertContentClickListener(CalendarAlert alert) {
        this.alert = alert;
    }

    @Override
    public void onClick(View view) {
        CalendarRouter.openAlertDetail(view.getContext(), alert.eventId);
        FloatWindowManager.getInstance().dismiss(9, String.valueOf(alert.eventId));
    }
}
