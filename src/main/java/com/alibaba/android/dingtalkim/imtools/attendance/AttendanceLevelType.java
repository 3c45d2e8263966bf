package com.alibaba.android.dingtalkim.imtools.attendance;

/** A mark of attended days: a star stands for three days, a flash for one. */
public enum AttendanceLevelType {
    Star, Flash
}
