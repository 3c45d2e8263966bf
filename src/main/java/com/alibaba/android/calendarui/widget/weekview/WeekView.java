/*
 * Shows three side-by-side columns for consecutive days from firstDayStart, each with a formatted
 * date and the event titles the adapter returns for that day. A new adapter, goToDate and
 * postInvalidate each rebuild every column from scratch. With no adapter the view stays empty.
 */
package com.alibaba.android.calendarui.widget.weekview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.calendar.widget.ICalendarViewEvent;
import com.alibaba.android.calendar.widget.weekview.adapter.WeekViewAdapterV2;

import java.util.Calendar;

import unnamed.DateFormatUtils;

/** The three-day mode: three columns from the shown day, each listing its day's events from the adapter. */
public class WeekView extends LinearLayout {
    private WeekViewAdapterV2 adapter;
    /**
     * Starts at the beginning of today, so before goToDate the view shows today and the next two
     * days.
     */
    private long firstDayStart = DateFormatUtils.getDayStart(System.currentTimeMillis());

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(WeekViewAdapterV2 adapter) {
        this.adapter = adapter;
        show();
    }

    public void goToDate(Calendar calendar) {
        firstDayStart = DateFormatUtils.getDayStart(calendar.getTimeInMillis());
        show();
    }

    /** Reads the adapter's events again and redraws. */
    @Override
    public void postInvalidate() {
        // The rebuild is posted rather than run directly, so the views change on the view's own
        // thread even when this is called from elsewhere.
        post(new Runnable() {
            @Override
            public void run() {
                show();
            }
        });
        super.postInvalidate();
    }

    private void show() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(firstDayStart);
        for (int i = 0; i < 3; i++) {
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            TextView date = new TextView(getContext());
            date.setText(DateFormatUtils.formatDay(day.getTimeInMillis()));
            column.addView(date);
            // getDayEvents must not return null; each event it returns becomes one title line, in
            // list order.
            for (ICalendarViewEvent event : adapter.getDayEvents(day.getTimeInMillis())) {
                TextView title = new TextView(getContext());
                title.setText(event.getTitle());
                column.addView(title);
            }
            addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            // Adding to DAY_OF_MONTH lets Calendar roll over the month and year, e.g. Jan 31 is
            // followed by Feb 1.
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }
}
