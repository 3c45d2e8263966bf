package com.alibaba.android.sdk.calendar.auto;

/** A callback of the calendar SDK's bindings, handed to the native service, which answers through it. */
public abstract class CalsdkUpdateAttendeeResultCallback {
}
