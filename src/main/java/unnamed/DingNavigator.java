/*
 * Packs the conversation id, the message id and whether the request came from a menu into a
 * bundle. It then asks the main module to navigate to the DING create page with that bundle.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;

/** Opens the DING composer with a chat message's text, for the message's conversation. */
public final class DingNavigator {
    private DingNavigator() {
    }

    public static void convertToDing(Activity activity, Conversation conversation, Message message, boolean fromMenu) {
        Bundle extras = new Bundle();
        extras.putString("conversation_id", conversation.conversationId());
        extras.putLong("message_id", message.messageId());
        extras.putBoolean("from_menu", fromMenu);
        MainModuleInterface.getInstance().navigate(activity, Uri.parse("dingtalk://dingtalkclient/page/ding_create"), extras);
    }
}
