package com.alibaba.android.calendar.localpush;

/** A notification this device posts by itself at a given time. */
public interface IPushAction {
    long getTriggerTime();

    String getTitle();
}
