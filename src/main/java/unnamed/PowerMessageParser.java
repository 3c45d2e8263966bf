/*
 * Turns one binary payload into typed message envelopes. The bytes are split into packets, and
 * each packet is converted with the given subBiz and bizType. Each envelope's cost is its own
 * conversion time plus an equal share of the parse time.
 */
package unnamed;

import com.alibaba.android.avbase.powermsg.core.model.BaseMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息解析工具类
 */
public final class PowerMessageParser {

    public static List<MessageEnvelope<BaseMessage>> parseMessages(String subBiz, String bizType, byte[] pbData) {
        List<MessageEnvelope<BaseMessage>> messageEnvelopes = new ArrayList<>(50);
        try {
            // Null or empty data gives back an empty list.
            if (pbData != null && pbData.length > 0) {
                long t1 = System.currentTimeMillis();
                List<MessagePacket> messagePackets = MessagePacket.parse(pbData);
                long t2 = System.currentTimeMillis();
                // Worked example: 30 ms to parse 4 packets gives 7 ms each (integer division). A
                // count of zero gives 0, which avoids dividing by zero.
                long aveTM = messagePackets.size() > 0 ? ((t2 - t1) / messagePackets.size()) : 0L;
                for (MessagePacket msgPkt : messagePackets) {
                    long t3 = System.currentTimeMillis();
                    MessageEnvelope<BaseMessage> me = MessageConverter.convert(msgPkt, subBiz, bizType);
                    // Packets that convert to null are dropped.
                    if (me != null) {
                        me.costMs = (System.currentTimeMillis() - t3) + aveTM;
                        messageEnvelopes.add(me);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is printed, and the envelopes collected before it are still returned.
            e.printStackTrace();
        }

        return messageEnvelopes;
    }

}
