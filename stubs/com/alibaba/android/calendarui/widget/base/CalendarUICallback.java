// Stand-in for the calendar UI library's result callback.
package com.alibaba.android.calendarui.widget.base;

public interface CalendarUICallback<T> {
    void onSuccess(T result);

    void onException(String code, String reason);
}
