package com.alibaba.android.calendar.base.interfaces;

import com.alibaba.android.calendar.impl.CalendarInterfaceImpl;

import unnamed.AlarmScheduler;
import unnamed.CalendarAlertManager;
import unnamed.CalendarDataCenter;
import unnamed.PluginManager;

/** The calendar module's entry (plugin "module_calendar_impl"): the device-calendar notices. */
public class CalendarInterface {
    private static final CalendarInterface BASE = new CalendarInterface();
    private static CalendarDataCenter dataCenter;

    public static CalendarInterface getInstance() {
        Object plugin = PluginManager.getInstance().getPlugin(CalendarInterfaceImpl.class);
        return plugin instanceof CalendarInterface ? (CalendarInterface) plugin : BASE;
    }

    /** Device-calendar events alert again: the next alert is armed now. */
    public void enableSystemCalendarNotice() {
        CalendarAlertManager.getInstance().tryAlert();
    }

    /** Device-calendar events no longer alert: the armed alert is cancelled. */
    public void disableSystemCalendarNotice() {
        AlarmScheduler.cancel();
    }

    /** The calendar's data center, which takes the records the calendar server pushes; one for the process. */
    public synchronized CalendarDataCenter getDataCenter() {
        if (dataCenter == null) {
            dataCenter = new CalendarDataCenter();
        }
        return dataCenter;
    }
}
