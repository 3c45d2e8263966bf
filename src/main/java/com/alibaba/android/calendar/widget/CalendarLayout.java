package com.alibaba.android.calendar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.calendar.base.interfaces.CalendarLayoutListener;

import unnamed.DateRange;

/** The calendar home's header: the month grid and the folded week row, with the week title shown while the list scrolls. */
public class CalendarLayout extends LinearLayout {
    public interface CalendarLayoutRequestDelegate {
        void requestLayout();
    }

    public interface CalendarScrollListener {
        void onScrollStateChanged(boolean alreadyScrolled);
    }

    public interface CalendarLayoutDelegate {
        boolean isBottomViewScrolled();
    }

    private boolean weekListOptEnabled;
    private String weekTitle;
    private CalendarLayoutRequestDelegate requestDelegate;
    private CalendarLayoutListener layoutListener;
    private CalendarScrollListener scrollListener;
    private CalendarLayoutDelegate layoutDelegate;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setWeekListOptEnabled(boolean enabled) {
        weekListOptEnabled = enabled;
    }

    /** The month title shown over the week row (null hides it). */
    public void setWeekTitle(String title, boolean show) {
        weekTitle = show ? title : null;
        setContentDescription(weekTitle);
    }

    public void setCalendarLayoutRequestDelegate(CalendarLayoutRequestDelegate delegate) {
        requestDelegate = delegate;
    }

    public void setCalendarLayoutListener(CalendarLayoutListener listener) {
        layoutListener = listener;
    }

    public void setCalendarScrollListener(CalendarScrollListener listener) {
        scrollListener = listener;
    }

    public void setCalendarLayoutDelegate(CalendarLayoutDelegate delegate) {
        layoutDelegate = delegate;
    }

    /** A day of the header's grids was tapped: the listener hears of the tap and of the day now selected. */
    void onDayClicked(View v, DateRange day) {
        if (layoutListener != null) {
            layoutListener.onDayClick(v, day);
            layoutListener.onDaySelected(day);
        }
    }

}
