package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One power message as the sync stream encodes it (protobuf). A batch is field 1 repeated, one packet each;
 * a packet holds 1 type, 2 topic, 3 message id, 4 send time (ms) and 5 body.
 */
public final class MessagePacket {
    public int type;
    public String topic;
    public String messageId;
    public long timestamp;
    public byte[] data;

    /** The packets of an encoded batch, in order; throws on data that is not such a batch. */
    public static List<MessagePacket> parse(byte[] pbData) throws IOException {
        List<MessagePacket> packets = new ArrayList<>();
        CodedInputStream in = CodedInputStream.newInstance(pbData);
        int tag;
        while ((tag = in.readTag()) != 0) {
            if (WireFormat.getTagFieldNumber(tag) == 1) {
                packets.add(parsePacket(in.readByteArray()));
            } else {
                in.skipField(tag);
            }
        }
        return packets;
    }

    private static MessagePacket parsePacket(byte[] bytes) throws IOException {
        MessagePacket packet = new MessagePacket();
        CodedInputStream in = CodedInputStream.newInstance(bytes);
        int tag;
        while ((tag = in.readTag()) != 0) {
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 1:
                    packet.type = in.readInt32();
                    break;
                case 2:
                    packet.topic = in.readString();
                    break;
                case 3:
                    packet.messageId = in.readString();
                    break;
                case 4:
                    packet.timestamp = in.readInt64();
                    break;
                case 5:
                    packet.data = in.readByteArray();
                    break;
                default:
                    in.skipField(tag);
            }
        }
        return packet;
    }
}
