package com.alibaba.dingtalk.cmailbase.calendar;

/**
 * Plugin "module_mailCalendar" of the registry; the part of the app that holds it is not in this commit.
 */
public class MailCalendarInterface {
}
