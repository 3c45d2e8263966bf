package com.alibaba.android.calendar.list.data.object;

/** An event shown in the calendar lists, whatever its source. */
public interface IEvent {
    boolean isRepeatEvent();
}
