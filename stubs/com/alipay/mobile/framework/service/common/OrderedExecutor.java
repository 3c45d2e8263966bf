// Stand-in for the mPaaS framework's ordered executor: tasks of one key run one after another on a pool thread.
package com.alipay.mobile.framework.service.common;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class OrderedExecutor {

    private final Executor executor;
    private final Map<String, ArrayDeque<Runnable>> lanes = new HashMap<>();

    OrderedExecutor(Executor executor) {
        this.executor = executor;
    }

    public synchronized void submit(String key, Runnable runnable) {
        ArrayDeque<Runnable> lane = lanes.get(key);
        if (lane == null) {
            lane = new ArrayDeque<>();
            lanes.put(key, lane);
        }
        lane.add(runnable);
        if (lane.size() == 1) {
            runHead(key, lane);
        }
    }

    private void runHead(String key, ArrayDeque<Runnable> lane) {
        Runnable head = lane.peek();
        executor.execute(() -> {
            try {
                head.run();
            } finally {
                synchronized (OrderedExecutor.this) {
                    if (lanes.get(key) == lane && lane.peek() == head) {
                        lane.poll();
                        if (!lane.isEmpty()) {
                            runHead(key, lane);
                        }
                    }
                }
            }
        });
    }

    /** Drops the tasks of the key that have not started. */
    public synchronized void clear(String key) {
        lanes.remove(key);
    }
}
