package com.alibaba.dingtalk.cmailbase.calendar;

/**
 * The registry's built form of MailCalendarInterface ("module_mailCalendar").
 */
public final class MailCalendarInterface$$Impl extends MailCalendarInterface {
}
