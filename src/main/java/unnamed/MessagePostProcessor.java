/*
 * Decrypts messages in place on the caller's thread. A null list does nothing, and null entries or
 * messages already decrypted are skipped.
 */
package unnamed;

import com.alibaba.wukong.im.message.MessageImpl;

import java.util.List;

/** Readies fetched messages for the chat: encrypted ones are decrypted. */
public final class MessagePostProcessor {

    private MessagePostProcessor() {
    }

    public static void process(List<MessageImpl> messages) {
        if (messages != null) {
            for (MessageImpl message : messages) {
                if (message != null && !message.isDecrypted()) {
                    message.tryToDecryptSync();
                }
            }
        }
    }
}
