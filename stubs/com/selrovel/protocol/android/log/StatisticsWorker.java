// Stand-in for the long-link SDK's statistics uploader: keeps the committed counts in memory and logs each commit.
package com.selrovel.protocol.android.log;

import java.util.HashMap;
import java.util.Map;

public class StatisticsWorker {

    private static final Map<String, Integer> COUNTS = new HashMap<>();

    public static void commitPushProcessBindSuccess(long elapsed) {
        commit("push_bind_success", elapsed);
    }

    public static void commitPushProcessBindFail(long elapsed) {
        commit("push_bind_fail", elapsed);
    }

    public static void commitIPCGettingFail(String from, int code) {
        commit("ipc_getting_fail_" + from, code);
    }

    private static synchronized void commit(String point, long value) {
        Integer count = COUNTS.get(point);
        COUNTS.put(point, count == null ? 1 : count + 1);
        TraceLogger.i("[Stat] %s = %d", point, value);
    }
}
