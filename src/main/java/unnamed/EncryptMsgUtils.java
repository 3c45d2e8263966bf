package unnamed;

import com.alibaba.wukong.im.Message;

/** Checks on encrypted messages. */
public final class EncryptMsgUtils {

    private static final EncryptMsgUtils INSTANCE = new EncryptMsgUtils();

    public static EncryptMsgUtils getInstance() {
        return INSTANCE;
    }

    /** A message the engine keeps encrypted (its type ENCRYPT). */
    public static boolean isOpenEncryptMessage(Message message) {
        return message != null && message.messageType() == Message.MessageType.ENCRYPT;
    }
}
