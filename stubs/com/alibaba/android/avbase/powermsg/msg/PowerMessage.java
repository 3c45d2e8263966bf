// Stand-in for the AV base library's power message as the live pages receive it; messages order by send time, then id.
package com.alibaba.android.avbase.powermsg.msg;

public class PowerMessage implements Comparable<PowerMessage> {
    public int type;
    public String topic;
    public String messageId;
    public long timestamp;
    public byte[] data;

    @Override
    public int compareTo(PowerMessage other) {
        if (timestamp != other.timestamp) {
            return timestamp < other.timestamp ? -1 : 1;
        }
        return String.valueOf(messageId).compareTo(String.valueOf(other.messageId));
    }
}
