// Stand-in for the calendar UI library's choice of events shown in a view's header.
package com.alibaba.android.calendarui.widget.base;

public enum HeaderEventEnum {
    AllDayAndMultiDay, AllDay
}
