package com.alibaba.android.calendar.impl;

/**
 * Plugin "module_calendar_impl" of the registry: the calendar module's entry.
 */
public class CalendarInterfaceImpl extends com.alibaba.android.calendar.base.interfaces.CalendarInterface {
}
