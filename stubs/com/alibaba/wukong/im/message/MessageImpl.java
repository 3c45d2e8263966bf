// Stand-in for the IM engine's message: kept in memory by the conversation it is sent to (the IM server is not here).
package com.alibaba.wukong.im.message;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageBuilder;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.conversation.ConversationImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class MessageImpl implements Message, java.io.Serializable {

    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    public long mMid;
    /** The id the sending device gives the message before the server numbers it. */
    public String mLocalId;
    /** Flag bits of the engine's database (2 and 4 mark a gap before the message). */
    public int mFlag;
    public MessageContent mContent;
    public Conversation mConversation;
    public long mSenderId;
    public long mCreatedAt;
    public MessageStatus mStatus = MessageStatus.OFFLINE;
    public int mRecallStatus;
    public final Map<String, String> mExtension = new HashMap<>();
    public final Map<String, String> mPrivateExtension = new HashMap<>();
    public final Map<String, String> mLocalExtras = new HashMap<>();
    public final Map<Long, String> mAtOpenIds = new HashMap<>();
    private final Map<String, Object> memoryCache = new HashMap<>();
    /** Receivers of this sent message who have not read it, of mTotalCount. */
    public int mUnReadCount;
    public int mTotalCount;
    public int mViewStatus;
    public int mShieldStatus;
    public long mPrivateTag;
    public long mExtensionVersion;
    public java.util.List<com.alibaba.wukong.im.AtMeStatusObject> mAtMeStatus;

    /** Whether a viewed-once message was viewed. */
    public enum ViewStatus {
        UNVIEW(0), VIEW(1);

        private final int value;

        ViewStatus(int value) {
            this.value = value;
        }

        public int typeValue() {
            return value;
        }
    }

    /** A message marked (flag bit 1) as the earliest of its conversation on the server. */
    public static boolean isEarliest(MessageImpl message) {
        return message != null && (message.mFlag & 1) != 0;
    }

    /** A text message from the signed-in user. */
    public static MessageImpl text(final String text, long createdAt) {
        MessageImpl message = new MessageImpl();
        message.mMid = NEXT_ID.getAndIncrement();
        message.mLocalId = "local_" + message.mMid;
        message.mSenderId = IMEngine.getUid();
        message.mCreatedAt = createdAt;
        message.mContent = new MessageContent.TextContent() {
            @Override
            public String text() {
                return text;
            }

            @Override
            public int type() {
                return 1;
            }
        };
        return message;
    }

    /** A message from the signed-in user that carries the object. */
    public static MessageImpl object(final Object object, long createdAt) {
        MessageImpl message = text(null, createdAt);
        message.mContent = new MessageContent.ObjectContent() {
            @Override
            public Object object() {
                return object;
            }

            @Override
            public int type() {
                return 0;
            }
        };
        return message;
    }

    /** A picture message (content type 2) from the signed-in user. */
    public static MessageImpl image(final String url, long createdAt) {
        MessageImpl message = text(null, createdAt);
        message.mContent = new MessageContent.ImageContent() {
            @Override public String url() { return url; }
            @Override public int type() { return 2; }
        };
        return message;
    }

    /** A video message (content type 4) from the signed-in user. */
    public static MessageImpl video(final String url, final long size, final long duration, final int width,
            final int height, final String picUrl, long createdAt) {
        MessageImpl message = text(null, createdAt);
        message.mContent = new MessageContent.VideoContent() {
            @Override public String url() { return url; }
            @Override public long size() { return size; }
            @Override public long duration() { return duration; }
            @Override public int width() { return width; }
            @Override public int height() { return height; }
            @Override public String picUrl() { return picUrl; }
            @Override public int type() { return 4; }
        };
        return message;
    }

    /** The engine's builder: messages built here are sent with sendTo. */
    public static final class Builder implements MessageBuilder {
        @Override
        public Message buildObjectMessage(Object object) {
            return object(object, System.currentTimeMillis());
        }

        @Override
        public Message buildTextMessage(String text) {
            return text(text, System.currentTimeMillis());
        }

        @Override
        public Message buildImageMessage(String url) {
            return image(url, System.currentTimeMillis());
        }

        @Override
        public Message buildVideoMessage(String url, long size, long duration, int width, int height, String picUrl) {
            return video(url, size, duration, width, height, picUrl, System.currentTimeMillis());
        }

        @Override
        public Message buildTextMessage(String text, long createdAt) {
            return text(text, createdAt);
        }

        @Override
        public Message buildForwardMessage(Message source) {
            MessageImpl message = text(null, System.currentTimeMillis());
            message.mContent = source.messageContent();
            message.mExtension.putAll(source.extension());
            return message;
        }
    }

    /**
     * Unlike the engine, which sends the message through the IM server, this stub marks it SENT
     * straight away and only adds it to the in-memory conversation; a conversation of any other
     * class makes the send fail.
     */
    @Override
    public void sendTo(Conversation conversation, Callback<Message> callback) {
        if (!(conversation instanceof ConversationImpl)) {
            mStatus = MessageStatus.FAILED;
            CallbackUtils.onException(callback, "400", "no such conversation");
            return;
        }
        mConversation = conversation;
        mStatus = MessageStatus.SENT;
        ((ConversationImpl) conversation).addMessage(this);
        CallbackUtils.onSuccess(callback, (Message) this);
    }

    public String localId() { return mLocalId; }
    public void setCreatedAt(long createdAt) { mCreatedAt = createdAt; }
    @Override public long messageId() { return mMid; }
    @Override public MessageContent messageContent() { return mContent; }
    @Override public Conversation conversation() { return mConversation; }
    @Override public long senderId() { return mSenderId; }
    @Override public long createdAt() { return mCreatedAt; }
    public int unReadCount() { return mUnReadCount; }
    @Override public MessageStatus status() { return mStatus; }
    @Override public void setStatus(MessageStatus status) { mStatus = status; }
    /**
     * The type is fixed here: every message is NORMAL and created by a USER, whatever its content,
     * while the engine reports the real type and creator of each message.
     */
    @Override public MessageType messageType() { return MessageType.NORMAL; }
    @Override public CreatorType creatorType() { return CreatorType.USER; }
    /**
     * Read state is fixed: every message counts as read here, while the engine tells whether the
     * message was read.
     */
    @Override public boolean isRead() { return true; }
    /**
     * Decryption is not imitated: every message counts as decrypted, and tryToDecryptSync does
     * nothing.
     */
    @Override public boolean isDecrypted() { return true; }
    @Override public void tryToDecryptSync() { }
    @Override public String extension(String key) { return mExtension.get(key); }
    @Override public Map<String, String> extension() { return mExtension; }
    @Override public String privateExtension(String key) { return mPrivateExtension.get(key); }
    @Override public Map<String, String> localExtras() { return mLocalExtras; }
    @Override public void updateLocalExtension(String key, String value) { mLocalExtras.put(key, value); }
    @Override public int recallStatus() { return mRecallStatus; }
    @Override public Map<Long, String> atOpenIds() { return mAtOpenIds; }
    @Override public void putMemoryCache(String key, Object value) { memoryCache.put(key, value); }
    @Override public Object getMemoryCache(String key) { return memoryCache.get(key); }
    @Override public void updateLocalExtrasByKeys(Map<String, String> extras, boolean notify) { mLocalExtras.putAll(extras); }
}
