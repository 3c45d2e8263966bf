package com.alibaba.android.calendar.base.interfaces.data.idl;

/** The calendar server's free/busy view of people. */
public class ViewFreeBusyResult {
}
