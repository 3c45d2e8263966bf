// Stand-in for the calendar UI library's holiday mark of a day.
package com.alibaba.android.calendarui.widget.base;

public enum HolidayModeEnum {
    NONE, HOLIDAY, WORKDAY
}
