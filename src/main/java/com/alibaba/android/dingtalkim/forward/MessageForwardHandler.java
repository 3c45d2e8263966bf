/*
 * Sends a forwarded copy of one message into a target conversation. share2SingleConversation
 * either uses the message it holds or, when only the ids survived, fetches the message from
 * fromCid. Each path ends in send, which builds the copy, adds the optional biz type and media id
 * extensions, and sends it. On success it reports to the listener and finishes the page.
 * Subclasses change only messageToForward.
 */
package com.alibaba.android.dingtalkim.forward;

import android.app.Activity;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.base.model.DingtalkConversation;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageBuilder;

import unnamed.AvLog;
import unnamed.NumberParser;

/**
 * Forwards one message: a copy of it, sent by the signed-in user, goes into the chosen conversation. The message
 * itself stays on this device; in an Intent the handler carries its id and conversation.
 */
public class MessageForwardHandler extends BaseForwardHandler {

    /**
     * Parsed to a long only on the lookup path, with 0 as the parser's default.
     */
    protected final String messageId;
    protected final String appendText;
    protected final long menuSeed;
    /**
     * Because the field is transient, it is null once the handler has been serialized into an
     * Intent and read back, and then the lookup path runs.
     */
    protected final transient Message message;
    protected final int forwardMode;
    protected final String fromCid;
    protected final int source;
    /**
     * Defaults to true, so the page closes after a successful send unless a caller turns this off.
     */
    private boolean finishPageOnForward = true;
    private String forwardBizType;
    private String mediaId;

    public MessageForwardHandler(String messageId, String appendText, long menuSeed, Message message, int forwardMode, String fromCid, int source) {
        this.messageId = messageId;
        this.appendText = appendText;
        this.menuSeed = menuSeed;
        this.message = message;
        this.forwardMode = forwardMode;
        this.fromCid = fromCid;
        this.source = source;
    }

    public void setFinishPageOnForward(boolean finish) {
        this.finishPageOnForward = finish;
    }

    public void setForwardBizType(String bizType) {
        this.forwardBizType = bizType;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    /** The message as it is forwarded. */
    protected Message messageToForward(Message message) {
        return message;
    }

    @Override
    public void share2SingleConversation(final Activity activity, final DingtalkConversation conversation, final ApiEventListener listener) {
        // A held message is used as it is. With no message and no fromCid there is nothing to look
        // up, so send gets null and reports 404.
        if (message != null || fromCid == null) {
            send(activity, messageToForward(message), conversation, listener);
            return;
        }
        // The message did not travel with the handler (it is not serializable): it is looked up in its conversation.
        IMEngine.getIMService(ConversationService.class).getConversation(new Callback<Conversation>() {
            @Override
            public void onSuccess(Conversation from) {
                // A failed conversation lookup or message lookup also calls send with null, so
                // every such failure reaches the listener as 404 rather than as the engine's code.
                from.getMessage(NumberParser.parseLong(messageId, 0L), new Callback<Message>() {
                    @Override
                    public void onSuccess(Message found) {
                        send(activity, messageToForward(found), conversation, listener);
                    }

                    @Override
                    public void onException(String code, String reason) {
                        send(activity, null, conversation, listener);
                    }
                });
            }

            @Override
            public void onException(String code, String reason) {
                send(activity, null, conversation, listener);
            }
        }, fromCid);
    }

    private void send(final Activity activity, Message source, DingtalkConversation conversation, final ApiEventListener listener) {
        // A null target conversation is reported the same way as a missing message.
        if (source == null || conversation == null) {
            AvLog.log("im", null, "forward: no message " + messageId);
            if (listener != null) {
                listener.onException("404", "no message to forward");
            }
            return;
        }
        // The extensions below are added to the copy after it is built.
        Message copy = IMEngine.getIMService(MessageBuilder.class).buildForwardMessage(source);
        if (forwardBizType != null) {
            copy.extension().put("forward_biz_type", forwardBizType);
        }
        if (mediaId != null) {
            copy.extension().put("media_id", mediaId);
        }
        // The page finishes only after the send succeeds, and only when finishPageOnForward is
        // true and an activity was given. A failure keeps the page open and passes the engine's
        // code on.
        copy.sendTo(conversation.conversation, new Callback<Message>() {
            @Override
            public void onSuccess(Message sent) {
                if (listener != null) {
                    listener.onDataReceived(sent);
                }
                if (finishPageOnForward && activity != null) {
                    activity.finish();
                }
            }

            @Override
            public void onException(String code, String reason) {
                AvLog.log("im", null, "forward fail " + code + " " + reason);
                if (listener != null) {
                    listener.onException(code, reason);
                }
            }
        });
    }
}
