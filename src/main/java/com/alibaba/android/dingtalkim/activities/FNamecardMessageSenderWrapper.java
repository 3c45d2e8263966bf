/*
 * Sends a name card into a conversation. When the caller has the conversation object, it goes
 * straight through ChatMessageSender. Without one, MessageSender looks up the conversation by the
 * id this wrapper was built with.
 */
package com.alibaba.android.dingtalkim.activities;

import android.app.Activity;

import com.alibaba.android.dingtalkbase.models.dos.namecard.NamecardDo;
import com.alibaba.android.dingtalkim.imtools.ChatMessageSender;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;

/**
 * The chat's name-card sender for one conversation: sends the card into the conversation it is handed.
 */
public class FNamecardMessageSenderWrapper {
    final String conversationId;

    public FNamecardMessageSenderWrapper(Activity activity, String conversationId) {
        this.conversationId = conversationId;
    }

    public void sendNamecardMessage(Activity activity, Conversation conversation, NamecardDo namecard, Callback<Conversation> callback) {
        // In this branch the callback goes to MessageSender, which reports success or failure only
        // after its lookup ends.
        if (conversation == null) {
            MessageSender.sendMessage(new NamecardMessage(namecard), conversationId, callback);
            return;
        }
        new ChatMessageSender(conversation).sendObjectMessage(namecard);
        if (callback != null) {
            callback.onSuccess(conversation);
        }
    }
}
