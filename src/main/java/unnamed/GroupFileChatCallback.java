/*
 * Handles the conversation lookup for sharing a file into a group chat from an Activity. On
 * success it opens the conversation by id, clears unread messages, and reports that a chat was
 * opened. It then navigates to the chat with the file name. A null conversation and an exception
 * both end in the create-conversation error toast; exceptions are logged first.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.dingtalk.cmailbase.mail.MailInterface;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;

final class GroupFileChatCallback implements Callback {

    final Activity activity;

    final boolean flag;

    final String fileName;

    GroupFileChatCallback(Activity activity, String fileName) {
        this.activity = activity;
        flag = false;
        this.fileName = fileName;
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
            // Runs after openConversation, so both navigation calls are made for the same
            // conversation.
            MailNavigator.navToChat(activity, conversation, fileName, null);
        } else {
            ActivityUtils.showToast(AppContextHolder.getInstance().getContext().getString(R.string.create_con_error));
        }
    }

    @Override
    public void onProgress(Object data, int progress) {
    }

    @Override
    public void onException(String code, String msg) {
        MailLogger.log("navToGroupChatWithFile, getIMService:", code, msg);
        ActivityUtils.showToast(AppContextHolder.getInstance().getContext().getString(R.string.create_con_error));
    }
}
