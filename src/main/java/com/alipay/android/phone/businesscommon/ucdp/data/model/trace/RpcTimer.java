/*
 * Records named wall-clock timestamps for an RPC and derives durations from them. mark stores a
 * name with the current time, and the readers look marks up by name.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.model.trace;

import com.alipay.android.phone.businesscommon.ucdp.util.TimeUtils;

import java.util.LinkedHashMap;

public final class RpcTimer {

    /**
     * LinkedHashMap keeps insertion order, which elapsedMillis relies on to find the first mark.
     * Marking an existing name again updates its time but keeps its original position.
     */
    public LinkedHashMap<String, Long> timestamps = new LinkedHashMap<String, Long>();

     public final void mark(String name) {   
        long current = System.currentTimeMillis();
        timestamps.put(name, current);
    }

    private long getTimestamp(String name){
         return TimeUtils.toMillis(timestamps.get(name));
    }
    
    // Time spent between entering and leaving the RPC queue
    public final long queueDuration(){
        long start = getTimestamp("enter_rpc_queue");
        long end = getTimestamp("out_rpc_queue");
        return end - start;
    }

    // Time since the first mark
    public final long elapsedMillis() {
        if (timestamps.isEmpty()) {
            return 0;
        }
        return System.currentTimeMillis() - timestamps.values().iterator().next();
    }
}
