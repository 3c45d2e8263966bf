package com.alibaba.alimei.calendar;

/**
 * The registry's built form of MailCalendarInterfaceImpl ("module_mailCalendar_impl").
 */
public final class MailCalendarInterfaceImpl$$Impl extends MailCalendarInterfaceImpl {
}
