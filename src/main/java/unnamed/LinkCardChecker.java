package unnamed;

import com.alibaba.wukong.im.Message;

/** Whether a text message carries a link card. */
public final class LinkCardChecker {
    private LinkCardChecker() {
    }

    public static boolean hasLinkCard(Message message) {
        return message != null && message.extension("linkCardInfo") != null;
    }
}
