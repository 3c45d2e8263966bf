/*
 * Handles the conversation lookup for sharing a mail snippet into a group chat. On success it
 * opens the conversation, clears its unread count, and reports that a chat was opened. It then
 * navigates with the snippet, the conversation id and the extra params. A null conversation and an
 * exception both show the create-conversation error toast; exceptions are logged first.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.alimei.sdk.model.MailSnippetModel;
import com.alibaba.dingtalk.cmailbase.mail.MailInterface;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;

import java.util.Map;

final class GroupMailChatCallback implements Callback {

    final Activity activity;

    final boolean flag;

    final MailSnippetModel snippet;

    /**
     * Raw Map handed unchanged to MailNavigator.navToChat; this class never reads it.
     */
    final Map params;

    GroupMailChatCallback(Activity activity, MailSnippetModel snippet, Map params) {
        this.activity = activity;
        flag = false;
        this.snippet = snippet;
        this.params = params;
    }

    @Override
    public void onException(String code, String msg) {
        MailLogger.log("navToChatWithMail, getIMService:", code, msg);
        ActivityUtils.showToast(AppContextHolder.getInstance().getContext().getString(R.string.create_con_error));
    }

    @Override
    public void onProgress(Object data, int progress) {
    }

    @Override
    public void onSuccess(Object data) {
        Conversation conversation = (Conversation) data;
        if (conversation != null) {
            MailNavigator.openConversation(activity, conversation.conversationId());
            if (conversation.unreadMessageCount() > 0) {
                conversation.resetUnreadCount();
            }
            MailInterface.getInstance().onChatOpened();
            // This navToChat overload takes the snippet and the conversation id rather than a
            // context.
            MailNavigator.navToChat(snippet, conversation.conversationId(), params);
        } else {
            ActivityUtils.showToast(AppContextHolder.getInstance().getContext().getString(R.string.create_con_error));
        }
    }

}
