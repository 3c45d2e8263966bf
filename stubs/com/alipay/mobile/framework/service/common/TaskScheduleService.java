// Stand-in for the mPaaS framework's task-schedule service: plain JDK pools per schedule type.
package com.alipay.mobile.framework.service.common;

import com.alipay.mobile.framework.service.CommonService;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskScheduleService implements CommonService {

    public enum ScheduleType { URGENT, NORMAL, IO, RPC }

    private final Map<ScheduleType, ThreadPoolExecutor> executors = new EnumMap<>(ScheduleType.class);
    private ScheduledThreadPoolExecutor scheduledExecutor;
    private OrderedExecutor orderedExecutor;

    public synchronized ThreadPoolExecutor acquireExecutor(ScheduleType type) {
        ThreadPoolExecutor executor = executors.get(type);
        if (executor == null) {
            executor = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
            executor.allowCoreThreadTimeOut(true);
            executors.put(type, executor);
        }
        return executor;
    }

    public synchronized ScheduledThreadPoolExecutor acquireScheduledExecutor() {
        if (scheduledExecutor == null) {
            scheduledExecutor = new ScheduledThreadPoolExecutor(1);
        }
        return scheduledExecutor;
    }

    public synchronized OrderedExecutor acquireOrderedExecutor() {
        if (orderedExecutor == null) {
            orderedExecutor = new OrderedExecutor(acquireExecutor(ScheduleType.NORMAL));
        }
        return orderedExecutor;
    }
}
