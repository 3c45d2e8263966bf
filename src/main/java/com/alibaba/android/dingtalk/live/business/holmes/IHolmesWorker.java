package com.alibaba.android.dingtalk.live.business.holmes;

import java.util.Map;

/**
 * Traces one play session: its events by flow, and extra values kept per flow.
 */
public interface IHolmesWorker {

    /** The worker of the live flows outside a play session (starting and stopping a live). */
    final class Holder {
        private static final IHolmesWorker FLOW_WORKER = new PlayHolmesWorker();

        public static IHolmesWorker getInstance() {
            return FLOW_WORKER;
        }
    }

    void onEvent(String flow, String event, Map<String, String> params);

    void putExtraParams(String flow, String key, String value);

    String getExtraParams(String flow, String key);
}
