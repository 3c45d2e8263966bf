package com.alibaba.android.calendar.list.data.object;

/** An event shown in the calendar lists, whatever its source. */
public interface IEvent {
    boolean isRepeatEvent();

    /** Whether it is the first of its day's events in the list. */
    default boolean isFirstItem() {
        return true;
    }

    /** Whether it is the last of its day's events in the list. */
    default boolean isLastItem() {
        return true;
    }
}
