package com.alibaba.alimei.calendar;

import com.alibaba.dingtalk.cmailbase.calendar.MailCalendarInterface;

/**
 * Plugin "module_mailCalendar_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class MailCalendarInterfaceImpl extends MailCalendarInterface {
}
