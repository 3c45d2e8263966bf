package com.alibaba.android.mozisdk.mozi.client.monitor;

import com.alibaba.android.mozisdk.conf.McsError;

import owt.base.statistics.McsStatistic;
import owt.base.statistics.StatisticEvent;
import unnamed.MonitorEvent;

/**
 * Client monitor events of a conference; a committed event goes to the MCS statistic handlers.
 */
public final class ClientMonitor {
    private ClientMonitor() {
    }

    public static MonitorEvent createEvent(String confId, String name) {
        return new MonitorEvent(confId, name);
    }

    public static void commit(MonitorEvent event) {
        java.util.Map<String, String> properties = new java.util.HashMap<>(event.params);
        properties.put("confId", event.confId);
        McsStatistic.onEvent(new StatisticEvent(event.name, properties));
    }

    /** A client error: event "mcs_error" with the error's name as its code. */
    public static void reportError(McsError error) {
        MonitorEvent event = new MonitorEvent("", "mcs_error");
        event.params.put("code", error.name());
        commit(event);
    }
}
