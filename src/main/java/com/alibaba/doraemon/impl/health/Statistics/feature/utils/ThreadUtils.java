package com.alibaba.doraemon.impl.health.Statistics.feature.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Thread helpers of the power monitor.
 */
public class ThreadUtils {

    /** Current stacks of the live threads whose names are given, by name. */
    public static Map<String, StackTraceElement[]> getStacks(Set<String> names) {
        Map<String, StackTraceElement[]> stacks = new HashMap<>();
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            String name = entry.getKey().getName();
            if (names.contains(name)) {
                stacks.put(name, entry.getValue());
            }
        }
        return stacks;
    }
}
