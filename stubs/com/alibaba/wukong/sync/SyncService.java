// Stand-in for the IM engine's sync dispatcher: keeps the registered handlers and hands each pushed batch to them by
// stream and type. The IM server is not here, so batches come only from a caller of push.
package com.alibaba.wukong.sync;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SyncService {

    private static final List<SyncPackageDataHandler> HANDLERS = new CopyOnWriteArrayList<>();

    private SyncService() {
    }

    public static void register(SyncPackageDataHandler handler) {
        if (!HANDLERS.contains(handler)) {
            HANDLERS.add(handler);
        }
    }

    public static boolean isRegistered(SyncPackageDataHandler handler) {
        return HANDLERS.contains(handler);
    }

    /** Hands each handler the items of the batch that it takes; a handler with none is skipped. */
    public static void push(String streamId, List<SyncData> batch, SyncAck ack) {
        for (SyncPackageDataHandler handler : HANDLERS) {
            List<SyncData> taken = new ArrayList<>();
            for (SyncData data : batch) {
                if (data != null && handler.getTypeFilter().accepts(streamId, data)) {
                    taken.add(data);
                }
            }
            if (!taken.isEmpty()) {
                handler.onReceived(taken, ack);
            }
        }
    }
}
