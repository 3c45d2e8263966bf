package unnamed;

import android.view.View;

import com.alibaba.android.calendar.data.object.CalendarAlertObject;

/** A tap on a reminder alert: opens its event. The float window closes. */
final class CalendarFloatViewHelper$2 implements View.OnClickListener {
    final CalendarAlertObject alert;

    CalendarFloatViewHelper$2(CalendarAlertObject alert) {
        this.alert = alert;
    }

    @Override
    public void onClick(View view) {
        CalendarFloatViewHelper.openAndDismiss(view.getContext(), alert.id);
    }
}
