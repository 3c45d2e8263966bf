/*
 * Looks up a conversation by id through the IM engine's ConversationService. On success it sends
 * the name card into that conversation and hands the conversation to the caller's callback.
 */
package com.alibaba.android.dingtalkim.activities;

import com.alibaba.android.dingtalkim.imtools.ChatMessageSender;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;

/**
 * Sends a name card into the conversation of that id, which the IM engine looks up.
 */
public final class MessageSender {

    public static void sendMessage(final NamecardMessage message, String conversationId, final Callback<Conversation> callback) {
        ConversationService service = IMEngine.getIMService(ConversationService.class);
        // With no service or no id this returns at once and never calls the callback, so a caller
        // waiting on it hears nothing.
        if (service == null || conversationId == null) {
            return;
        }
        service.getConversation(new Callback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                new ChatMessageSender(conversation).sendObjectMessage(message.namecard);
                if (callback != null) {
                    callback.onSuccess(conversation);
                }
            }

            @Override
            public void onException(String code, String reason) {
                if (callback != null) {
                    callback.onException(code, reason);
                }
            }

            @Override
            public void onProgress(Conversation data, int progress) {
            }
        }, conversationId);
    }
}
