package com.alibaba.android.calendar.base.model.enumeration;

/** The signed-in user's answer to an event. */
public enum EnumCalendarSelfStatus {
    UNKNOWN, INIT, ACCEPTED, TENTATIVE, REJECTED
}
