/*
 * Stacks two vertical lists inside a scroll view: all-day titles above timed rows. Each show call
 * rebuilds both lists from scratch. The long-press handler captures the day start it was given, so
 * setRequestCreateListener must be called again whenever the shown day changes.
 */
package com.alibaba.android.calendar.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import unnamed.DateFormatUtils;

/**
 * One day of the day mode: its all-day events, then its timed events by start with their times. A long press on
 * the day asks to create an hour-long event at the next full hour of that day.
 */
public class CalendarDiurnalView extends ScrollView {
    public interface OnRequestCreateListener {
        void onRequestCreate(long startMillis, long endMillis);
    }

    /**
     * Package-visible, so the pager can read the all-day list's height and the positions of the
     * event rows.
     */
    final LinearLayout allDayList;
    final LinearLayout eventList;

    public CalendarDiurnalView(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        allDayList = new LinearLayout(context);
        allDayList.setOrientation(LinearLayout.VERTICAL);
        eventList = new LinearLayout(context);
        eventList.setOrientation(LinearLayout.VERTICAL);
        content.addView(allDayList);
        content.addView(eventList);
        addView(content);
    }

    void show(List<ICalendarViewEvent> allDayEvents, List<ICalendarViewEvent> timedEvents) {
        allDayList.removeAllViews();
        eventList.removeAllViews();
        // A null list leaves its section empty instead of failing.
        if (allDayEvents != null) {
            for (ICalendarViewEvent event : allDayEvents) {
                allDayList.addView(row(event.getTitle()));
            }
        }
        if (timedEvents != null) {
            for (ICalendarViewEvent event : timedEvents) {
                // Timed rows keep the caller's order; each row is the formatted start time, two
                // spaces, then the title.
                eventList.addView(row(DateFormatUtils.formatTime(event.getStartTimeMillis()) + "  " + event.getTitle()));
            }
        }
    }

    private TextView row(String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        // Converts 12dp to pixels. At density 2.0 that gives 24px on the sides and 12px above and
        // below.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        return row;
    }

    void setRequestCreateListener(final OnRequestCreateListener listener, final long dayStartMillis) {
        // A null listener removes the long-press handler.
        setOnLongClickListener(listener == null ? null : new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                long hour = 3600000L;
                // Rounds the current time up to the next whole hour counted from the epoch, then
                // takes the later of that and the day start. For a future day, the day start wins.
                long start = Math.max(dayStartMillis, (System.currentTimeMillis() / hour + 1) * hour);
                Calendar dayEnd = Calendar.getInstance();
                dayEnd.setTimeInMillis(dayStartMillis);
                dayEnd.add(Calendar.DAY_OF_MONTH, 1);
                // For a past day, the next hour lies at or beyond the day's end, so the event
                // starts at the day start instead. For example, viewing yesterday at any time
                // today lands here.
                if (start >= dayEnd.getTimeInMillis()) {
                    start = dayStartMillis;
                }
                // The event is always one hour long, and returning true consumes the long press.
                listener.onRequestCreate(start, start + hour);
                return true;
            }
        });
    }
}
