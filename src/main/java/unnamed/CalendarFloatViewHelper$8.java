package unnamed;

import android.content.res.Resources;
import android.view.View;

import com.alibaba.android.calendar.data.object.CalendarAlertObject;

/** "Later" of a journal alert: closes the float window. */
final class CalendarFloatViewHelper$8 implements View.OnClickListener {
    final CalendarAlertObject alert;

    CalendarFloatViewHelper$8(CalendarAlertObject alert, Resources resources) {
        this.alert = alert;
    }

    @Override
    public void onClick(View view) {
        CalendarFloatViewHelper.dismiss(alert.id);
    }
}
