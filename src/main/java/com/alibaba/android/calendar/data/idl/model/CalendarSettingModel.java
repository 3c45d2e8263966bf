package com.alibaba.android.calendar.data.idl.model;

/** One calendar setting of a user, as the calendar server answers it. */
public class CalendarSettingModel {
    public String configKey;
    public String configValue;
}
