/*
 * Handles the result of fetching an IM conversation for sharing a file. On success it opens the
 * chat with the file name, tells the mail interface a chat was opened, and clears any unread
 * count. A null conversation and an exception both show the create-conversation error toast; an
 * exception is also logged.
 */
package unnamed;

import android.content.Context;

import com.alibaba.dingtalk.cmailbase.mail.MailInterface;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;

final class FileChatCallback implements Callback {

    final Context context;

    final String fileName;

    /**
     * Always false; it is set only in the constructor.
     */
    final boolean flag;

    FileChatCallback(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
        flag = false;
    }

    @Override
    public void onSuccess(Object data) {
        Conversation conversation = (Conversation) data;
        if (conversation != null) {
            MailNavigator.navToChat(context, conversation, fileName, null);
            MailInterface.getInstance().onChatOpened();
            // resetUnreadCount is called only when the conversation has unread messages.
            if (conversation.unreadMessageCount() > 0) {
                conversation.resetUnreadCount();
            }
        } else {
            ActivityUtils.showToast(AppContextHolder.getInstance().getContext().getString(R.string.create_con_error));
        }
    }

    @Override
    public void onProgress(Object data, int progress) {
    }

    @Override
    public void onException(String code, String msg) {
        MailLogger.log("navToChatWithFile, getIMService:", code, msg);
        ActivityUtils.showToast(AppContextHolder.getInstance().getContext().getString(R.string.create_con_error));
    }

}
