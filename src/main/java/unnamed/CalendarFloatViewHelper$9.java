package unnamed;

import android.view.View;

import com.alibaba.android.calendar.data.object.CalendarAlertObject;

/** The link of an alert: opens its event. The float window closes. */
final class CalendarFloatViewHelper$9 implements View.OnClickListener {
    final CalendarAlertObject alert;

    CalendarFloatViewHelper$9(CalendarAlertObject alert) {
        this.alert = alert;
    }

    @Override
    public void onClick(View view) {
        CalendarFloatViewHelper.openAndDismiss(view.getContext(), alert.id);
    }
}
