// Stand-in for the IM engine's record of the earliest message time the server holds, per conversation.
package com.alibaba.wukong.im;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConvServerEarliestManager {

    private static final Map<String, Long> EARLIEST = new ConcurrentHashMap<>();

    private ConvServerEarliestManager() {
    }

    public static void setServerEarliestMsgTime(String cid, long time) {
        EARLIEST.put(cid, time);
    }

    /** 0 while unknown. */
    public static long getServerEarliestMsgTime(String cid) {
        Long time = EARLIEST.get(cid);
        return time == null ? 0L : time;
    }
}
