package com.alibaba.android.sdk.calendar.auto;

/** The business an offline task belongs to. */
public enum CalsdkTaskBizType {
    CALENDAR
}
