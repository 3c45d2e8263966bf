package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.dingtalkim.base.model.MsgDisplayType;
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

    /** A message shown in a styled bubble (the display types named "...Style"). */
    public static boolean isStyledBubble(Message message) {
        return MsgDisplayType.of(message).name().endsWith("Style");
    }

    /** A message shown in a card bubble (the display types named "...Card"). */
    public static boolean isCardBubble(Message message) {
        return MsgDisplayType.of(message).name().endsWith("Card");
    }

    /** The text a message row shows: that of its first text view, or null when there is none (or no row). */
    public static String extractText(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text == null ? null : text.toString();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = extractText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** The text of a text message; null for other messages. */
    public static String getPlainText(Message message) {
        return com.alibaba.android.dingtalkim.imtools.reply.MarkdownReplyUtils.getPlainText(message);
    }

    /** Emotions drawn in the new (v4) style. */
    public static boolean isNewEmotionStyle(Message message) {
        return ImFeatureFlags.isTextEmotionV4Enabled();
    }
}
