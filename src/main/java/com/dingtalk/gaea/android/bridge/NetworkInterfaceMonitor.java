package com.dingtalk.gaea.android.bridge;

/**
 * Implemented in Java and handed to NetworkInterfaceMonitorManager; native code starts and stops
 * the monitor.
 */
public interface NetworkInterfaceMonitor {
    void start();

    void stop();
}
