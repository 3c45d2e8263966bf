// Plain stand-in for the native WebRTC fork's statistics event: when, which module and event, its level and attributes.
package org.webrtc.mozi;

import org.json.JSONObject;

/**
 * Fields are final, but attrs is the caller's JSONObject kept by reference, so later changes to it
 * on either side show through getAttrs.
 */
public class StatsContent {
    /**
     * timestamp and date are kept as two separate values; neither is derived from the other here.
     */
    private final long timestamp;
    private final long date;
    private final String module;
    private final String eventType;
    private final long level;
    private final JSONObject attrs;

    /**
     * Nothing is checked: null strings or attrs are stored and handed back as null.
     */
    public StatsContent(long timestamp, long date, String module, String eventType, long level, JSONObject attrs) {
        this.timestamp = timestamp;
        this.date = date;
        this.module = module;
        this.eventType = eventType;
        this.level = level;
        this.attrs = attrs;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getDate() {
        return date;
    }

    public String getModule() {
        return module;
    }

    public String getEventType() {
        return eventType;
    }

    public long getLevel() {
        return level;
    }

    public JSONObject getAttrs() {
        return attrs;
    }
}
