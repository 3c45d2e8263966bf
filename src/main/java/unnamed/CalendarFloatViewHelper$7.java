package unnamed;

import android.view.View;

import com.alibaba.android.calendar.data.object.CalendarAlertObject;

/** "Write now" of a journal alert: opens the journal. The float window closes. */
final class CalendarFloatViewHelper$7 implements View.OnClickListener {
    final CalendarAlertObject alert;

    CalendarFloatViewHelper$7(CalendarAlertObject alert) {
        this.alert = alert;
    }

    @Override
    public void onClick(View view) {
        CalendarFloatViewHelper.openAndDismiss(view.getContext(), alert.id);
    }
}
