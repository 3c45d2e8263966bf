package com.alibaba.android.calendar.widget;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.DateRange;

/** The week row of the calendar home, shown when the header is folded. */
public class CalendarWeekViewPager extends CalendarBaseMonthViewPager {
    public CalendarWeekViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int rowsPerPage() {
        return 1;
    }

    public void selectDay(DateRange day, boolean smooth) {
        selectDay(day, smooth, false);
    }
}
