package com.alibaba.android.sdk.calendar.auto;

/** A value model of the calendar SDK's bindings, handed as it is to the native service. */
public final class CalsdkUpdateModel {
}
