package com.alibaba.android.calendar.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The month grid of the calendar home (and of the full-month mode). */
public class CalendarMonthViewPager extends CalendarBaseMonthViewPager {
    public CalendarMonthViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
