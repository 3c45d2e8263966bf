package unnamed;

import com.alibaba.android.dingtalkim.base.model.MsgDisplayType;
import com.alibaba.wukong.im.Message;

/**
 * Checks on a message of the chat list.
 */
public final class MessageUtils {

    private MessageUtils() {
    }

    /** A message shown as a combined card (the display types named "Combined..."). */
    public static boolean isCombinedCard(Message message) {
        return MsgDisplayType.of(message).name().startsWith("Combined");
    }
}
