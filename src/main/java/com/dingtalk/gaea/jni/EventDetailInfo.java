/*
 * Plain holder for an event's code, reason and extra message strings, carried in
 * EventInfo.eventDetail.
 */
package com.dingtalk.gaea.jni;

public final class EventDetailInfo {
    
    public String code;
    
    public String reason;
    
    public String extMessage;

    public EventDetailInfo(String code, String reason, String extMessage) {
        this.code = code;
        this.reason = reason;
        this.extMessage = extMessage;
    }

    /**
     * Leaves all three fields null; they are public, so callers may fill them directly.
     */
    public EventDetailInfo() {
    }
    
    public final String getCode() {
        return code;
    }
    
    public final String getReason() {
        return reason;
    }
    
    public final String getExtMessage() {
        return extMessage;
    }
    
    /**
     * Null fields print as "null", so a no-arg instance gives
     * EventDetailInfo{code=null,reason=null,extMessage=null}.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EventDetailInfo{");
        sb.append("code=").append(code);
        sb.append(",reason=").append(reason);
        sb.append(",extMessage=").append(extMessage);
        return sb.append("}").toString();
    }
}
