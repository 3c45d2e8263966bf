package unnamed;

import com.alibaba.wukong.im.Message;

/** Whether a message shows in a dark bubble (the sent messages' blue bubble). */
public final class MessageBubbleStyles {
    private MessageBubbleStyles() {
    }

    public static boolean isDarkBubble(Message message) {
        return message != null && message.senderId() == com.alibaba.wukong.im.IMEngine.getUid();
    }
}
