package com.alibaba.android.calendar.base.interfaces.data.idl;

/** One reminder of an event: how many minutes before its start it fires. */
public class AlarmModel {
    private final int time;

    public AlarmModel(int time) {
        this.time = time;
    }

    /** Minutes before the start. */
    public int getTime() {
        return time;
    }
}
