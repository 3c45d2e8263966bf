package com.alibaba.android.dingtalkim.impls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.base.model.MessageForwardObject;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;

import java.util.Map;

/**
 * Plugin "module_im_impl" of the registry ("module_im" builds it): the IM module's API over the IM engine.
 */
public class IMInterfaceImpl extends IMInterface {

    /** Opens the chat screen of the conversation; the extras go with it. */
    @Override
    public boolean openChat(Activity activity, String conversationId, Bundle extras, boolean fromNotification) {
        if (activity == null || conversationId == null) {
            return false;
        }
        Intent intent = new Intent(activity, ChatMsgActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("conversation_id", conversationId);
        activity.startActivity(intent);
        return true;
    }

    /** Sends text to the conversation with this id; the callback hears of success (no value) or the failure. */
    public void sendTextMessage(String conversationId, String text, Map<String, String> extras, Callback<Void> callback) {
        getConversation(conversationId, new IMInterfaceImpl$83(this, callback, conversationId, text, extras));
    }

    /** Replies with text to a message of the conversation; the reply is merged with the message it quotes. */
    public void sendReplyText(Conversation conversation, long mid, String text) {
        getMessageById(conversation.conversationId(), mid, new IMInterfaceImpl$85(this, conversation, mid, text));
    }

    /** Runs a markdown link ("dtmd" scheme) in the conversation its "cid" names, for the message its "mid" names. */
    public void handleDtmdUrl(Context context, Uri uri) {
        getConversation(uri.getQueryParameter("cid"), new IMInterfaceImpl$84(this, uri, context));
    }

    /** Forwards the message (or space file) of the forward object to its conversation toCid. */
    public void forwardMsg(DingtalkBaseActivity activity, MessageForwardObject forwardObject) {
        getConversation(forwardObject.getToCid(), new IMInterfaceImpl$74(this, activity, forwardObject));
    }

    public void getMessageById(String conversationId, final long mid, final ApiEventListener<Message> listener) {
        getConversation(conversationId, new Callback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                conversation.getMessage(mid, new Callback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        listener.onDataReceived(message);
                    }

                    @Override
                    public void onException(String code, String reason) {
                        listener.onException(code, reason);
                    }
                });
            }

            @Override
            public void onException(String code, String reason) {
                listener.onException(code, reason);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static void getConversation(String conversationId, Callback callback) {
        ConversationService service = IMEngine.getIMService(ConversationService.class);
        if (service == null) {
            callback.onException("408", "IM engine not started");
            return;
        }
        service.getConversation(callback, conversationId);
    }
}
