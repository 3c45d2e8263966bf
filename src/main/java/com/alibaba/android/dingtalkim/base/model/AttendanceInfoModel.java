package com.alibaba.android.dingtalkim.base.model;

/** The attendance a clock-in message reports: its time, this month's attended days, and full attendance. */
public class AttendanceInfoModel {
    public String checkTime;
    public String currentMonthAttendDay;
    public boolean isFullTime;

    public boolean getIsFullTime() {
        return isFullTime;
    }
}
