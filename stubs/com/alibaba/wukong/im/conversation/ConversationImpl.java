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
    /** Device-only values of the conversation (e.g. "serverVersion", "serverMemberVersion"). */
    public final Map<String, String> mLocalExtras = new HashMap<>();
    /** The conversation's latest message as the list shows it. */
    public transient Message mLastMessage;
    /** A conversation created on this device that sync has not brought yet. */
    public boolean mLocalUnsynced;
    /** A burn-after-reading conversation. */
    public boolean mBurn;
    private final transient List<Message> messages = new ArrayList<>();

    public ConversationImpl(String cid, int type, String title) {
        mCid = cid;
        mType = type;
        mTitle = title;
    }

    /** Keeps a message sent to or received in this conversation; one from another user counts as unread. */
    public synchronized void addMessage(Message message) {
        messages.add(message);
        mLastMessage = message;
        if (message.senderId() != com.alibaba.wukong.im.IMEngine.getUid()) {
            mUnreadCount++;
        }
    }

    /** Keeps a message in time order (after those created at the same time or before); the list stays ascending. */
    public synchronized void insertMessage(Message message) {
        int at = messages.size();
        while (at > 0 && messages.get(at - 1).createdAt() > message.createdAt()) {
            at--;
        }
        messages.add(at, message);
        if (at == messages.size() - 1) {
            mLastMessage = message;
        }
    }

    /** Puts the message in place of the kept one with its id; false when there is none. */
    public synchronized boolean replaceMessage(Message message) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).messageId() == message.messageId()) {
                if (messages.get(i) == mLastMessage) {
                    mLastMessage = message;
                }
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
    public final Map<String, String> mPrivateExtension = new HashMap<>();
    @Override public String privateExtension(String key) { return mPrivateExtension.get(key); }
    @Override public long getPeerId() { return mPeerId; }
    @Override public long getEntranceId() { return mEntranceId; }
    @Override public int unreadMessageCount() { return mUnreadCount; }
    @Override public void resetUnreadCount() { mUnreadCount = 0; }

    @Override
    public synchronized Message latestMessage() {
        return mLastMessage;
    }

    /** Takes out the messages with these ids; the ones found. */
    public synchronized List<Message> removeMessages(java.util.Collection<Long> messageIds) {
        List<Message> removed = new ArrayList<>();
        for (java.util.Iterator<Message> it = messages.iterator(); it.hasNext(); ) {
            Message message = it.next();
            if (messageIds.contains(message.messageId())) {
                removed.add(message);
                it.remove();
            }
        }
        if (removed.contains(mLastMessage)) {
            mLastMessage = messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
        return removed;
    }

    @Override
    public synchronized Map<String, String> localExtras() {
        return new HashMap<>(mLocalExtras);
    }

    public synchronized String localExtras(String key) {
        return mLocalExtras.get(key);
    }

    public synchronized void updateLocalExtrasByKeys(Map<String, String> extras) {
        mLocalExtras.putAll(extras);
    }

    public long getServerMemberVersion() {
        String version = localExtras("serverMemberVersion");
        return version == null ? 0L : Long.parseLong(version);
    }

    public boolean isBurn() {
        return mBurn;
    }

    /** A conversation the engine does not hold yet (sync must bring it first). */
    public static boolean isAbsentOrParent(ConversationImpl conversation) {
        return conversation == null;
    }

    public static boolean isLocalUnsynced(ConversationImpl conversation) {
        return conversation != null && conversation.mLocalUnsynced;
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

    /** The IM module's loader of message pages (local first, topped up by RPC), set at its launch. */
    public interface PageLoader {
        void listMessages(ConversationImpl conversation, Message from, int count, boolean forward, Callback<List<Message>> callback);
    }

    private static volatile PageLoader pageLoader;

    public static void setPageLoader(PageLoader loader) {
        pageLoader = loader;
    }

    /** Up to count messages before (or, forward, after) the given one: through the module's loader when it is set,
     * else from memory in the order they arrived. */
    @Override
    public void listRpcMessages(Message from, int count, boolean forward, Callback<List<Message>> callback) {
        if (pageLoader != null) {
            pageLoader.listMessages(this, from, count, forward, callback);
            return;
        }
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
