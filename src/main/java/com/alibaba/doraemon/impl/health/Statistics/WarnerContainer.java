package com.alibaba.doraemon.impl.health.Statistics;

import com.alibaba.doraemon.health.HealthWarner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the HealthWarners that the app adds and hands each health warning to all of them.
 */
public class WarnerContainer {
    private static final List<HealthWarner> sWarners = new CopyOnWriteArrayList<>();

    public static void addHealthWarner(HealthWarner warner) {
        if (warner != null && !sWarners.contains(warner)) {
            sWarners.add(warner);
        }
    }

    public static void removeHealthWarner(HealthWarner warner) {
        sWarners.remove(warner);
    }

    public static void notifyHealthWarn(int code, Map<String, String> data) {
        for (HealthWarner warner : sWarners) {
            warner.warn(code, data);
        }
    }
}
