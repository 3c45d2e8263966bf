package com.alibaba.android.dingtalkim.imtools;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageBuilder;
import com.alibaba.wukong.im.message.MessageBuilderParam;

import java.util.Map;

/**
 * Sends messages into one conversation through the IM engine and tells its listener how each send ends.
 */
public class ChatMessageSender {

    public interface ChatSenderListener {
        void onSuccess(Message message);

        void onProgress(Message message, int progress);

        void onFailed(Message message, String code, String reason);
    }

    /** Told of a reply after it is built and before it is sent, so that it can still be changed. */
    public interface ChatSenderReplyBeforeListener {
        void onBeforeSend(Message repliedMessage, Message replyMessage);
    }

    private final Conversation conversation;
    public ChatSenderListener senderListener;
    public ChatSenderReplyBeforeListener replyBeforeListener;

    public ChatMessageSender(Conversation conversation) {
        this.conversation = conversation;
    }

    /**
     * Sends a text message (type 1); the extensions go with it. displayText and silent are kept for the engine's
     * push, which the in-memory engine does not make.
     */
    public void sendMessage(String text, String displayText, int type, Map<String, String> extensions, boolean silent) {
        Message message = IMEngine.getIMService(MessageBuilder.class).buildTextMessage(text);
        if (extensions != null) {
            message.extension().putAll(extensions);
        }
        send(message);
    }

    /** Sends a location: its title as the text, the point and its map image in the extensions. */
    public void sendLocationMessage(String image, double latitude, double longitude, String title) {
        Map<String, String> extensions = new java.util.HashMap<String, String>();
        extensions.put("latitude", String.valueOf(latitude));
        extensions.put("longitude", String.valueOf(longitude));
        extensions.put("location_image", image);
        sendMessage(title, title, 1, extensions, false);
    }

    /** Sends a link: its title as the text, the url, description and icon in the extensions. */
    public void sendLinkMessage(String url, String title, String description, String iconUrl) {
        Map<String, String> extensions = new java.util.HashMap<String, String>();
        extensions.put("link_url", url);
        extensions.put("link_description", description);
        extensions.put("link_icon", iconUrl);
        sendMessage(title, title, 1, extensions, false);
    }

    /** Sends an object of the app (a mail handed to the chat) as a message that carries it. */
    public void sendObjectMessage(Object object) {
        send(IMEngine.getIMService(MessageBuilder.class).buildObjectMessage(object));
    }

    /** Sends a picture; silent is true for a send without push (kept for the engine's push, as in sendMessage). */
    public void sendImageMessage(String url, boolean silent) {
        send(IMEngine.getIMService(MessageBuilder.class).buildImageMessage(url));
    }

    /**
     * Sends a video (size in bytes, duration in seconds, frame size, cover picture); the extensions go with it.
     * localPath and silent are kept for the engine's upload and push, which the in-memory engine does not make.
     */
    public void sendVideoMessage(String url, String localPath, long size, long duration, int width, int height,
            String picUrl, Map<String, String> extensions, boolean silent) {
        Message message = IMEngine.getIMService(MessageBuilder.class).buildVideoMessage(url, size, duration, width, height, picUrl);
        if (extensions != null) {
            message.extension().putAll(extensions);
        }
        send(message);
    }

    /** Sends an object of the app (an emotion, a name card) as a message that carries it. */
    public void send(Object object) {
        sendObjectMessage(object);
    }

    /** Sends a text as it is typed; silent is 1 for a send without push, else 0. */
    public void sendText(String text, int silent) {
        sendTextMessage(text, text, silent);
    }

    /** Sends a text with the text shown for it; silent is 1 for a send without push, else 0. */
    public void sendTextMessage(String text, String displayText, int silent) {
        sendMessage(text, displayText, 1, null, silent == 1);
    }

    /** Sends a text reply to a message: the reply names the message it quotes (none for a null one) and carries the mentions. */
    public void sendReply(Message repliedMessage, MessageBuilderParam param) {
        Message reply = IMEngine.getIMService(MessageBuilder.class).buildTextMessage(param.text);
        if (param.atOpenIds != null) {
            reply.atOpenIds().putAll(param.atOpenIds);
        }
        if (repliedMessage != null) {
            reply.extension().put("reply_mid", String.valueOf(repliedMessage.messageId()));
        }
        if (replyBeforeListener != null) {
            replyBeforeListener.onBeforeSend(repliedMessage, reply);
        }
        send(reply);
    }

    private void send(final Message message) {
        message.sendTo(conversation, new Callback<Message>() {
            @Override
            public void onSuccess(Message sent) {
                if (senderListener != null) {
                    senderListener.onSuccess(sent);
                }
            }

            @Override
            public void onException(String code, String reason) {
                if (senderListener != null) {
                    senderListener.onFailed(message, code, reason);
                }
            }

            @Override
            public void onProgress(Message data, int progress) {
                if (senderListener != null) {
                    senderListener.onProgress(data, progress);
                }
            }
        });
    }
}
