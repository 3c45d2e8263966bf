package unnamed;

import android.view.View;


/** A tap on an upcoming-event alert: opens the event. The float window closes. */
final class CalendarFloatViewHelper$4 implements View.OnClickListener {
    final CalendarObject calendar;

    CalendarFloatViewHelper$4(CalendarObject calendar) {
        this.calendar = calendar;
    }

    @Override
    public void onClick(View view) {
        CalendarFloatViewHelper.openAndDismiss(view.getContext(), calendar.calendarId);
    }
}
