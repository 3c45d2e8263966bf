// Stand-in for the mPaaS behaviour event: send() hands it to the monitor log (kept in memory, no log server).
package com.alipay.mobile.common.logging.api.antevent;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

public class AntEvent {

    public final String eventId;
    public final String bizType;
    public final int loggerLevel;
    public final Map<String, String> extParams;

    private AntEvent(Builder builder) {
        eventId = builder.eventId;
        bizType = builder.bizType;
        loggerLevel = builder.loggerLevel;
        extParams = new HashMap<>(builder.extParams);
    }

    public void send() {
        LoggerFactory.getMonitorLogger().reports.add(new Object[]{"AntEvent", this});
    }

    public static class Builder {
        private String eventId;
        private String bizType;
        private int loggerLevel;
        private final Map<String, String> extParams = new HashMap<>();

        public Builder setEventID(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setBizType(String bizType) {
            this.bizType = bizType;
            return this;
        }

        public Builder setLoggerLevel(int loggerLevel) {
            this.loggerLevel = loggerLevel;
            return this;
        }

        public Builder addExtParam(String key, String value) {
            extParams.put(key, value);
            return this;
        }

        public AntEvent build() {
            return new AntEvent(this);
        }
    }
}
