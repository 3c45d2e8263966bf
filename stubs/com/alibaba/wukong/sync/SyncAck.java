// Stand-in for the IM engine's sync acknowledgement: a handler marks the batch it was handed as taken or failed.
package com.alibaba.wukong.sync;

public class SyncAck {
    private Boolean success;
    /** The batch's server id, push type, and whether it came on a reconnect (1) or with a push (xpnState 1). */
    private String tag;
    private int pushType;
    private int reconnectType;
    private int xpnState;
    private String failReason;

    public SyncAck() {
    }

    public SyncAck(String tag, int pushType, int reconnectType, int xpnState) {
        this.tag = tag;
        this.pushType = pushType;
        this.reconnectType = reconnectType;
        this.xpnState = xpnState;
    }

    public String getTag() { return tag; }
    public int getPushType() { return pushType; }
    public int getReconnectType() { return reconnectType; }
    public int getXpnState() { return xpnState; }
    public String getFailReason() { return failReason; }

    public void failed(String reason) {
        failed();
        failReason = reason;
    }

    public void success() {
        success = Boolean.TRUE;
    }

    public void failed() {
        success = Boolean.FALSE;
    }

    /** True once acknowledged as taken, false once failed, null while unanswered. */
    public Boolean isSuccess() {
        return success;
    }
}
