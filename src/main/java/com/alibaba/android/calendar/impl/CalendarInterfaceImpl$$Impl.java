package com.alibaba.android.calendar.impl;

/**
 * The registry's built form of CalendarInterfaceImpl ("module_calendar_impl").
 */
public final class CalendarInterfaceImpl$$Impl extends CalendarInterfaceImpl {
}
