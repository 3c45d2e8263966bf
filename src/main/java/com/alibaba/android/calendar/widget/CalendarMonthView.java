/*
 * Holds two callback types for a month grid: one receives a selected DateRange, the other the
 * tapped view with its DateRange; the class is never instantiated.
 */
package com.alibaba.android.calendar.widget;

import android.view.View;

import unnamed.DateRange;

/** The listeners of a month grid's days. */
public final class CalendarMonthView {
    private CalendarMonthView() {
    }

    public interface OnItemSelectListener {
        void onItemSelect(DateRange range);
    }

    public interface OnItemClickListener {
        void onItemClick(View v, DateRange range);
    }
}
