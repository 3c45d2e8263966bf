package com.alibaba.doraemon.health.open;

/**
 * Kinds of monitor that MonitorService hands out.
 */
public enum MonitorType {
    CRASH
}
