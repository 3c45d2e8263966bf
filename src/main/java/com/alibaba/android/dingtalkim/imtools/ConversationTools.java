package com.alibaba.android.dingtalkim.imtools;

import android.content.Context;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.wukong.im.Conversation;

import java.util.List;

import unnamed.AvLog;
import unnamed.DisplayUtils;
import unnamed.R;

/**
 * The ends of a chat's add-members flow: the users the conversation took in are announced, a failure is shown.
 */
public final class ConversationTools {
    private static final ConversationTools INSTANCE = new ConversationTools();

    private ConversationTools() {
    }

    public static ConversationTools getInstance() {
        return INSTANCE;
    }

    public static void acceptUsersFromDiscussion(Conversation conversation, List<?> users) {
        int count = users == null ? 0 : users.size();
        AvLog.log("im", "ConversationTools", "accepted ", String.valueOf(count), " users into ",
                conversation == null ? null : conversation.conversationId());
        DisplayUtils.showToast(Doraemon.getContext().getString(R.string.chat_members_added, count));
    }

    /** The reason is shown while the screen lives; the detail only goes to the log. */
    public static void acceptUsersFromDiscussionFailed(Context context, String code, String reason, String detail) {
        AvLog.log("im", "ConversationTools", "accept users fail ", code, " ", reason, " ", detail);
        if (DisplayUtils.isActivityAlive(context)) {
            DisplayUtils.showError(code, reason);
        }
    }
}
