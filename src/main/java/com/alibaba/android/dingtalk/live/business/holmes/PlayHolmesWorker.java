package com.alibaba.android.dingtalk.live.business.holmes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DisplayUtils;
import unnamed.Logger3;

/**
 * The play session's tracer: logs and keeps each event, and the extras of each flow.
 */
public class PlayHolmesWorker implements IHolmesWorker {

    public final List<Map<String, String>> events = new ArrayList<>();
    private final Map<String, String> extras = new HashMap<>();

    @Override
    public synchronized void onEvent(String flow, String event, Map<String, String> params) {
        Map<String, String> record = new HashMap<>(params);
        record.put("flow", flow);
        events.add(record);
        Logger3.log("[holmes] ", flow, " ", event, " ", params);
    }

    @Override
    public synchronized void putExtraParams(String flow, String key, String value) {
        extras.put(flow + "/" + key, value);
    }

    @Override
    public synchronized String getExtraParams(String flow, String key) {
        return extras.get(flow + "/" + key);
    }

    public static void setLinkMicActive(IHolmesWorker worker, boolean active) {
        worker.putExtraParams("play_flow", "link_mic_active", String.valueOf(active));
    }

    /** Milliseconds since the link mic started, or "0" when no start was traced. */
    public static String getLinkMicDuration(IHolmesWorker worker) {
        String start = worker.getExtraParams("play_flow", "link_mic_start_time");
        if (start == null) {
            return "0";
        }
        return String.valueOf(DisplayUtils.getCurrentTime() - Long.parseLong(start));
    }
}
