package unnamed;

import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

/**
 * Checks on a message's kind.
 */
public final class MessageTypeChecks {

    private MessageTypeChecks() {
    }

    /** A reply can be merged with the message it quotes when that is a text message that was not recalled. */
    public static boolean canMergeQuote(Message message) {
        return message != null && message.recallStatus() != 1 && message.messageContent() instanceof MessageContent.TextContent;
    }

    /** A message its sender recalled (recall status 1). */
    public static boolean isRecalledMessage(Message message) {
        return message != null && message.recallStatus() == 1;
    }
}
