package com.alibaba.android.calendar.impl;

/**
 * Plugin "module_calendar_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class CalendarInterfaceImpl {
}
