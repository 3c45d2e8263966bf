// Stand-in for the IM engine's conversation: it keeps its messages in memory, in the order they arrive, and answers
// message lookups and pages from them (the IM server is not here).
package com.alibaba.wukong.im.conversation;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversationImpl implements Conversation {

    public String mCid;
    public int mType;
    public long mTag;
    public String mTitle;
    public long mPeerId;
    public long mEntranceId;
    public int mUnreadCount;
    public final Map<String, String> mExtension = new HashMap<>();
    private final transient List<Message> messages = new ArrayList<>();

    public ConversationImpl(String cid, int type, String title) {
        mCid = cid;
        mType = type;
        mTitle = title;
    }

    /** Keeps a message sent to or received in this conversation; one from another user counts as unread. */
    public synchronized void addMessage(Message message) {
        messages.add(message);
        if (message.senderId() != com.alibaba.wukong.im.IMEngine.getUid()) {
            mUnreadCount++;
        }
    }

    /** Puts the message in place of the kept one with its id; false when there is none. */
    public synchronized boolean replaceMessage(Message message) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).messageId() == message.messageId()) {
                messages.set(i, message);
                return true;
            }
        }
        return false;
    }

    /** The kept messages, oldest first. */
    public synchronized List<Message> messages() {
        return new ArrayList<>(messages);
    }

    public synchronized Message findMessage(long messageId) {
        for (Message message : messages) {
            if (message.messageId() == messageId) {
                return message;
            }
        }
        return null;
    }

    @Override
    public void sendTypingEvent(TypingCommand command, TypingType type) {
    }

    @Override public String conversationId() { return mCid; }
    @Override public int type() { return mType; }
    @Override public long tag() { return mTag; }
    @Override public String title() { return mTitle; }
    @Override public String extension(String key) { return mExtension.get(key); }
    @Override public long getPeerId() { return mPeerId; }
    @Override public long getEntranceId() { return mEntranceId; }
    @Override public int unreadMessageCount() { return mUnreadCount; }
    @Override public void resetUnreadCount() { mUnreadCount = 0; }

    @Override
    public synchronized Message latestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    @Override
    public void getMessage(long messageId, Callback<Message> callback) {
        Message message = findMessage(messageId);
        if (message == null) {
            CallbackUtils.onException(callback, "404", "message not found");
        } else {
            CallbackUtils.onSuccess(callback, message);
        }
    }

    /** Up to count messages before (or, forward, after) the given one, in the order they arrived. */
    @Override
    public void listRpcMessages(Message from, int count, boolean forward, Callback<List<Message>> callback) {
        List<Message> page = new ArrayList<>();
        synchronized (this) {
            int at = from == null ? (forward ? -1 : messages.size()) : messages.indexOf(from);
            if (forward) {
                for (int i = at + 1; i < messages.size() && page.size() < count; i++) {
                    page.add(messages.get(i));
                }
            } else {
                for (int i = at - 1; i >= 0 && page.size() < count; i--) {
                    page.add(0, messages.get(i));
                }
            }
        }
        CallbackUtils.onSuccess(callback, page);
    }
}
