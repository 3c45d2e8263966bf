/*
 * Handles the conversation lookup for sending a mail snippet to a chat. On success it navigates by
 * conversation id with the snippet, reports that a chat was opened, and clears unread messages. A
 * null conversation and an exception both show the create-conversation error toast, and exceptions
 * are also logged.
 */
package unnamed;

import android.content.Context;

import com.alibaba.alimei.sdk.model.MailSnippetModel;
import com.alibaba.dingtalk.cmailbase.mail.MailInterface;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;

final class MailSnippetChatCallback implements Callback {

    final Context context;

    final MailSnippetModel snippet;

    /**
     * Always false; it is set only in the constructor.
     */
    final boolean flag;

    MailSnippetChatCallback(Context context, MailSnippetModel snippet) {
        this.context = context;
        this.snippet = snippet;
        flag = false;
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
            MailNavigator.navToChat(context, conversation.conversationId(), snippet, null);
            MailInterface.getInstance().onChatOpened();
            // resetUnreadCount is called only when the conversation has unread messages.
            if (conversation.unreadMessageCount() > 0) {
                conversation.resetUnreadCount();
            }
        } else {
            ActivityUtils.showToast(AppContextHolder.getInstance().getContext().getString(R.string.create_con_error));
        }
    }

}
