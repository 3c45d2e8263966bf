/*
 * Keeps one lazily created monitor per MonitorType behind a process-wide singleton. getMonitor
 * checks the map first and, on a miss, builds the monitor under a lock, so concurrent callers
 * asking for the same type share one instance.
 */
package com.alibaba.doraemon.health.open;

import com.alibaba.doraemon.health.open.monitor.IMonitor;
import com.alibaba.doraemon.health.open.monitor.crash.CrashMonitor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 平台化监控服务, 提供各种监控
 * @see MonitorType
 */
public class MonitorService {

    private final Map<MonitorType, IMonitor> mMonitorMap = new ConcurrentHashMap<MonitorType, IMonitor>();
    /**
     * volatile makes the double-checked creation in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile MonitorService sInstance;

    private MonitorService() {
    }


    public static MonitorService getInstance() {
        if (null == sInstance) {
            synchronized (MonitorService.class) {
                if (null == sInstance) {
                    sInstance = new MonitorService();
                }
            }
        }
        return sInstance;
    }


    public IMonitor getMonitor(MonitorType type) {
        // ConcurrentHashMap rejects null keys, so a null type throws NullPointerException here.
        IMonitor monitor = mMonitorMap.get(type);
        if (null == monitor) {
            synchronized (mMonitorMap) {
                monitor = mMonitorMap.get(type);
                if (null == monitor) {
                    monitor = genMonitor(type);
                    mMonitorMap.put(type, monitor);
                }
            }
        }
        return monitor;
    }

    private IMonitor genMonitor(MonitorType type) {
        IMonitor monitor = null;
        // Only CRASH maps to a monitor; any other constant leaves monitor null and throws
        // IllegalArgumentException, and nothing is cached for it.
        switch (type) {
            case CRASH:
                monitor = new CrashMonitor();
                break;
        }
        if (null == monitor) {
            throw new IllegalArgumentException("not register this monitor: " + type);
        }
        return monitor;
    }
}
