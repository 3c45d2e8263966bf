/*
 * Pooled record of a time window in which the system was judged busy; obtain fills an instance
 * taken from ReusablePool, and reset zeroes both bounds before reuse.
 */
package com.alibaba.android.dingtalk.anrcanary.data;

import unnamed.ReusablePool;

@SuppressWarnings("unused")
public class SystemBusyInfo extends ReusablePool.Reusable {

    long startTime;
    long endTime;

    public static SystemBusyInfo obtain(long startTime, long endTime) {
        SystemBusyInfo info = ReusablePool.obtain(SystemBusyInfo.class);
        info.startTime = startTime;
        info.endTime = endTime;
        return info;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Example: start 3000 and end 4200 give 1200; nothing checks the order, so swapped bounds
     * yield a negative value.
     */
    public long getDuration() {
        return endTime - startTime;
    }

    public SystemBusyInfo setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public SystemBusyInfo setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    @Override
    public void reset() {
        startTime = 0;
        endTime = 0;
    }
}
