package unnamed;

import android.view.View;

import com.alibaba.android.calendar.data.object.CalendarAlertObject;

/** A tap on a journal alert: opens the journal. The float window closes. */
final class CalendarFloatViewHelper$3 implements View.OnClickListener {
    final CalendarAlertObject alert;

    CalendarFloatViewHelper$3(CalendarAlertObject alert) {
        this.alert = alert;
    }

    @Override
    public void onClick(View view) {
        CalendarFloatViewHelper.openAndDismiss(view.getContext(), alert.id);
    }
}
