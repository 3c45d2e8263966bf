package com.alibaba.android.calendar.base.interfaces;

import android.view.View;

import unnamed.DateRange;

/** Told when the calendar header opens to a month or folds to a week, and of day taps and selections. */
public interface CalendarLayoutListener {
    void onOpen(boolean fromDrag);

    void onFold(boolean fromDrag);

    void onDayClick(View v, DateRange range);

    void onDaySelected(DateRange selectedDay);
}
