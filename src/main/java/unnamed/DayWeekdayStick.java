/*
 * Fills a sticky header with the day and weekday of an event's start time, and shows or hides that
 * header.
 */
package unnamed;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.calendar.list.data.object.IEvent;

/** The list mode's sticky day label: the day and weekday of the top event's group. */
public final class DayWeekdayStick {
    private final View layout;
    private final TextView dayView;

    public DayWeekdayStick(View layout) {
        this.layout = layout;
        this.dayView = (TextView) layout.findViewById(R.id.tv_stick_day);
    }

    public void show(IEvent event) {
        // Only InstanceEventHolder events set the text; for other events the label keeps its last
        // text but still becomes visible.
        if (event instanceof InstanceEventHolder) {
            long start = ((InstanceEventHolder) event).getStartTimeMillis();
            // Shows the date and the weekday, formatted by the system for the device's locale.
            dayView.setText(DateUtils.formatDateTime(layout.getContext(), start, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY));
        }
        layout.setVisibility(View.VISIBLE);
    }

    public void hide() {
        layout.setVisibility(View.GONE);
    }
}
