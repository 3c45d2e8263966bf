/*
 * View states a calendar widget shows: error, logged out, refreshed.
 */
package com.alibaba.android.calendar.appwidget.view;

public interface ICalendarWidgetView {
    void showExceptionView();

    void showNotLoginView();

    void updateView();
}
