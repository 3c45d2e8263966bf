// Stand-in for the calendar UI library's view that asks for a day's weather.
package com.alibaba.android.calendarui.widget.base;

public enum WeatherRecordFrom {
    DAY, WEEK, MONTH
}
