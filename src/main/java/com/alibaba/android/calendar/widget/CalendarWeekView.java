package com.alibaba.android.calendar.widget;

/** The listener of a week row's days. */
public final class CalendarWeekView {
    private CalendarWeekView() {
    }

    public interface OnItemSelectListener extends CalendarMonthView.OnItemSelectListener {
    }
}
