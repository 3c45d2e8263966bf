package unnamed;

import android.view.View;

import com.alibaba.android.calendar.data.object.CalendarAlertObject;

/** A tap on an alert: opens its event. The float window closes. */
final class CalendarFloatViewHelper$5 implements View.OnClickListener {
    final CalendarAlertObject alert;

    CalendarFloatViewHelper$5(CalendarAlertObject alert) {
        this.alert = alert;
    }

    @Override
    public void onClick(View view) {
        CalendarFloatViewHelper.openAndDismiss(view.getContext(), alert.id);
    }
}
