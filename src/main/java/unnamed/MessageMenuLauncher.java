package unnamed;

import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;

/**
 * Opens the chat's message menu for a message.
 */
public final class MessageMenuLauncher {

    private MessageMenuLauncher() {
    }

    public static void show(MessageMenuPopup popup, Conversation conversation, Message message, MessageMenuParams params) {
        popup.show(conversation, message, params);
    }
}
