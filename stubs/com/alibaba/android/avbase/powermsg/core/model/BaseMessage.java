// Stand-in for the AV base library's decoded power message: its type, topic (the live's uuid), id, send time and body.
package com.alibaba.android.avbase.powermsg.core.model;

public class BaseMessage {
    public int type;
    public String topic;
    public String messageId;
    public long timestamp;
    public byte[] data;
}
