package unnamed;

import com.alibaba.wukong.im.Message;

import java.util.List;

/**
 * Diagnoses the transfer of one conversation: logs its latest messages with their flags, so that gaps show.
 */
public final class TransferDiagnosis {

    private TransferDiagnosis() {
    }

    public static void diagnose(String cid, int size) {
        List<Message> messages = IMContext.getInstance().getMsgDbManager().latestMessages(cid, size);
        StringBuilder line = new StringBuilder("diagnose cid=").append(cid).append(", count=").append(messages.size());
        for (Message message : messages) {
            line.append(", ").append(message.messageId()).append('@').append(message.createdAt());
        }
        TransferLogger.log("[TransferService]", line.toString());
    }
}
