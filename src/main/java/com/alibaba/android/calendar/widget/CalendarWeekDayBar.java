package com.alibaba.android.calendar.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.calendar.enumeration.EnumCalendarOneWeekStartDay;

import java.text.DateFormatSymbols;

/** The row of weekday names above the month and week grids, starting at the week's first day, with an optional mask. */
public class CalendarWeekDayBar extends LinearLayout {

    public CalendarWeekDayBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStartDay(EnumCalendarOneWeekStartDay.SUNDAY);
    }

    public void setStartDay(EnumCalendarOneWeekStartDay startDay) {
        removeAllViews();
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        int first = startDay.getDayOfWeek();
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(getContext());
            name.setText(names[(first - 1 + i) % 7 + 1]);
            name.setGravity(android.view.Gravity.CENTER);
            addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private boolean maskVisible;
    private Integer maskColor;

    public void setForegroundVisible(boolean visible) {
        maskVisible = visible;
        if (!visible) {
            setForeground(null);
        } else if (maskColor != null) {
            setForeground(new ColorDrawable(maskColor));
        }
    }

    /** The mask's colour; it shows only while the mask is visible. */
    public void setForegroundColor(int color) {
        maskColor = color;
        if (maskVisible) {
            setForeground(new ColorDrawable(color));
        }
    }
}
