/*
 * Pairs an EventType with its EventDetailInfo; this is the value GaeaLwpCallback.onEventNotify
 * receives.
 */
package com.dingtalk.gaea.jni;

public final class EventInfo {

    public EventType eventType = EventType.TYPE_UNKNOWN;

    public EventDetailInfo eventDetail;

    public EventInfo(EventType eventType, EventDetailInfo eventDetail) {
        // A null type keeps the TYPE_UNKNOWN default, so new EventInfo(null, d).getEventType()
        // returns TYPE_UNKNOWN. A null detail is stored as is.
        if (null != eventType) {
            this.eventType = eventType;
        }
        this.eventDetail = eventDetail;
    }

    public EventInfo() {
    }
    
    public final EventType getEventType() {
        return eventType;
    }
    
    public final EventDetailInfo getEventDetail() {
        return eventDetail;
    }
    
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EventInfo{");
        sb.append("eventType=").append(eventType);
        sb.append(",eventDetail=").append(eventDetail);
        return sb.append("}").toString();
    }
}
