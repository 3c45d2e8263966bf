package com.alibaba.android.dingtalkim.adapters;

/** The attendance bubble of a sent clock-in message. */
public class AttendanceToViewHolder extends AttendanceFromViewHolder {

    public AttendanceToViewHolder() {
        super(true);
    }
}
