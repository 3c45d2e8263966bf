// Stand-in for the IM engine's "read all" record: the time of the last "read all", which older unread counts yield to.
package com.alibaba.wukong.im;

public final class ConvClearAllUnreadUtils {

    private static volatile long lastClearAllTime;

    private ConvClearAllUnreadUtils() {
    }

    public static void updateLastClearAllTime(long time) {
        if (time > lastClearAllTime) {
            lastClearAllTime = time;
        }
    }

    public static long getLastClearAllTime() {
        return lastClearAllTime;
    }
}
