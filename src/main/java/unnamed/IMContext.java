package unnamed;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.alibaba.wukong.im.AtMeStatusObject;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.base.WKException;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.conversation.ConversationServiceImpl;
import com.alibaba.wukong.im.message.MessageImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The IM module's context: its message store and conversation cache, which are the engine's (the conversations it
 * holds), and its message and conversation RPCs.
 */
public final class IMContext implements ConversationImpl.PageLoader {

    private static final IMContext INSTANCE = new IMContext();
    private final MsgDbManager msgDbManager = new MsgDbManager();
    private final ConversationCache conversationCache = new ConversationCache();
    private final MessageRpc messageRpc = new MessageRpc();
    private final ConversationRpc conversationRpc = new ConversationRpc();

    public static IMContext getInstance() {
        return INSTANCE;
    }

    public MsgDbManager getMsgDbManager() {
        return msgDbManager;
    }

    public ConversationCache conversationCache() {
        return conversationCache;
    }

    public MessageRpc messageRpc() {
        return messageRpc;
    }

    public ConversationRpc conversationRpc() {
        return conversationRpc;
    }

    /**
     * A conversation's page of messages: GetMessagesTask reads the store first and tops a short page up by RPC when
     * connected; offline messages waiting for a retry come back as sending. The store is in memory, so the task
     * runs on the caller's thread; the callback hears on the main thread.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void listMessages(ConversationImpl conversation, Message from, int count, boolean forward, Callback<List<Message>> callback) {
        Callback result = new RetryMessageFetchCallback(callback);
        new GetMessagesTask(result, Runnable::run, from, conversation.conversationId(), false, forward, true,
                new AtomicBoolean(), count, conversation, result, false, new AtomicInteger(count), new ArrayList(),
                true, new ImStatistics.Tracker("list_messages")).start();
    }

    public static final class MsgDbManager {

        /** The message of a conversation by id; null when the engine holds neither. */
        public MessageImpl getMessage(String cid, long mid) {
            ConversationImpl conversation = find(cid);
            Message message = conversation == null ? null : conversation.findMessage(mid);
            return message instanceof MessageImpl ? (MessageImpl) message : null;
        }

        /** Puts the message in place of the kept one with its id; false when there is none. */
        public boolean updateMessage(String cid, MessageImpl message) {
            ConversationImpl conversation = find(cid);
            return conversation != null && conversation.replaceMessage(message);
        }

        /** The conversation's latest messages, up to count, oldest first. */
        public List<Message> latestMessages(String cid, int count) {
            ConversationImpl conversation = find(cid);
            List<Message> messages = new ArrayList<>();
            if (conversation != null) {
                messages.addAll(conversation.messages());
            }
            return messages.subList(Math.max(0, messages.size() - count), messages.size());
        }

        /** Merges a fetched page into the store (a held message is replaced); the page's messages, oldest first. */
        public List<MessageImpl> mergeMessages(String cid, MessageImpl cursor, List<MessageImpl> page, boolean forward, boolean notify) {
            ConversationImpl conversation = find(cid);
            if (conversation == null || page == null) {
                return null;
            }
            List<MessageImpl> merged = new ArrayList<>();
            for (MessageImpl message : page) {
                if (message != null) {
                    fill(conversation, message);
                    merged.add(message);
                }
            }
            Collections.sort(merged, (a, b) -> Long.compare(a.createdAt(), b.createdAt()));
            return merged;
        }

        /** Keeps the message in its conversation, in place of a held one with its id. */
        public void fillMessage(String cid, MessageImpl message, boolean notify) throws WKException {
            ConversationImpl conversation = find(cid);
            if (conversation == null) {
                throw new WKException("404", "conversation " + cid + " not held");
            }
            fill(conversation, message);
        }

        /** Flag bit 1 (value 1) marks the earliest message the server has. */
        public void updateEarliestFlag(String cid, MessageImpl message, int earliest) {
            if (message != null) {
                message.mFlag = earliest == 1 ? message.mFlag | 1 : message.mFlag & ~1;
            }
        }

        /** A message the store does not hold yet. */
        public boolean isUnmergedMessage(Message message) {
            return message != null && getMessage(message.conversation() == null ? null
                    : message.conversation().conversationId(), message.messageId()) == null;
        }

        public MessageImpl latestMessageOf(List<MessageImpl> messages) {
            MessageImpl latest = null;
            if (messages != null) {
                for (MessageImpl message : messages) {
                    if (message != null && (latest == null || message.createdAt() > latest.createdAt())) {
                        latest = message;
                    }
                }
            }
            return latest;
        }

        /** Up to limit held messages before (or after, forward) the anchor, oldest first; a null anchor is the newest end. The page stops at a gap (flag bits 2 or 4 on a message: its predecessor is missing). */
        public List<Message> queryLocalMessages(String cid, MessageImpl anchor, int limit, boolean forward) {
            return page(cid, anchor, limit, forward, false);
        }

        public List<MessageImpl> queryLocalMessagesIgnoreGap(String cid, MessageImpl anchor, int limit, boolean forward, boolean includeDeleted) {
            List<MessageImpl> list = new ArrayList<>();
            for (Message message : page(cid, anchor, limit, forward, true)) {
                list.add((MessageImpl) message);
            }
            return list;
        }

        public boolean updateUnreadCount(String cid, MessageImpl message, int unread, int total) {
            if (getMessage(cid, message.messageId()) == null) {
                return false;
            }
            message.mUnReadCount = unread;
            message.mTotalCount = total;
            return true;
        }

        /** The held message that the given sender sent with this local id (uuid), or null. */
        public MessageImpl getMessageByLocalId(String cid, long senderId, String localId) {
            ConversationImpl conversation = find(cid);
            if (conversation != null) {
                for (Message message : conversation.messages()) {
                    if (message instanceof MessageImpl && message.senderId() == senderId
                            && localId.equals(((MessageImpl) message).localId())) {
                        return (MessageImpl) message;
                    }
                }
            }
            return null;
        }

        public boolean updateUnreadCountByLocalId(String cid, MessageImpl message, int unread, int total) {
            MessageImpl held = message.localId() == null ? null
                    : getMessageByLocalId(cid, message.senderId(), message.localId());
            if (held == null) {
                return updateUnreadCount(cid, message, unread, total);
            }
            held.mUnReadCount = unread;
            held.mTotalCount = total;
            message.mUnReadCount = unread;
            message.mTotalCount = total;
            return true;
        }

        /** Marks the held messages among mids as read by their receiver; the ones marked go into updated. */
        public void updateReceiverReadStatus(String cid, List<Long> mids, List<Long> updated) {
            for (Long mid : mids) {
                MessageImpl message = getMessage(cid, mid);
                if (message != null && message.mUnReadCount > 0) {
                    message.mUnReadCount = 0;
                    updated.add(mid);
                }
            }
        }

        public void updateViewStatus(String cid, List<Long> mids, List<Long> updated) {
            for (Long mid : mids) {
                MessageImpl message = getMessage(cid, mid);
                if (message != null && message.mViewStatus != MessageImpl.ViewStatus.VIEW.typeValue()) {
                    message.mViewStatus = MessageImpl.ViewStatus.VIEW.typeValue();
                    updated.add(mid);
                }
            }
        }

        /** Puts the extension in, unless the message holds a newer version. */
        public void updateExtension(String cid, MessageImpl message, Map<String, String> extension, Long version) {
            long v = version == null ? 0L : version;
            if (v >= message.mExtensionVersion) {
                message.mExtension.putAll(extension);
                message.mExtensionVersion = v;
            }
        }

        public void updatePrivateTag(String cid, MessageImpl message, long privateTag) {
            message.mPrivateTag = privateTag;
        }

        public void updatePrivateExtension(String cid, MessageImpl message, Map<String, String> privateExtension) {
            if (privateExtension != null) {
                message.mPrivateExtension.putAll(privateExtension);
            }
        }

        public void updatePrivateTagAndExtension(String cid, MessageImpl message, long privateTag, Map<String, String> privateExtension) {
            updatePrivateTag(cid, message, privateTag);
            updatePrivateExtension(cid, message, privateExtension);
        }

        /** The mentions of a message, found by id or else by local id. */
        public void updateAtMeStatus(String cid, Long mid, String localId, List<AtMeStatusObject> status) {
            MessageImpl message = mid == null ? null : getMessage(cid, mid);
            if (message == null && localId != null) {
                message = getMessageByLocalId(cid, IMEngine.getUid(), localId);
            }
            if (message != null) {
                message.mAtMeStatus = status;
            }
        }

        public void updateContent(String cid, MessageImpl message, MessageContent content, boolean notify) {
            if (message != null) {
                message.mContent = content;
            }
        }

        /** Drops the messages created up to the time (0: all of them). */
        public void clearMessages(String cid, long upTo) {
            ConversationImpl conversation = find(cid);
            if (conversation != null) {
                List<Long> mids = new ArrayList<>();
                for (Message message : conversation.messages()) {
                    if (upTo == 0L || message.createdAt() <= upTo) {
                        mids.add(message.messageId());
                    }
                }
                conversation.removeMessages(mids);
            }
        }

        /** Forgets the messages of a conversation that is gone. */
        public void removeConversation(String cid) {
            clearMessages(cid, 0L);
        }

        public void recallMessages(String cid, List<Long> mids) {
            for (Long mid : mids) {
                MessageImpl message = getMessage(cid, mid);
                if (message != null) {
                    message.mRecallStatus = 1;
                }
            }
        }

        public void shieldMessages(String cid, List<Long> mids) {
            for (Long mid : mids) {
                MessageImpl message = getMessage(cid, mid);
                if (message != null) {
                    message.mShieldStatus = 1;
                }
            }
        }

        public void deleteMessages(String cid, List<Long> mids) {
            ConversationImpl conversation = find(cid);
            if (conversation != null) {
                conversation.removeMessages(mids);
            }
        }

        private static void fill(ConversationImpl conversation, MessageImpl message) {
            message.mConversation = conversation;
            if (!conversation.replaceMessage(message)) {
                conversation.insertMessage(message);
            }
        }

        private List<Message> page(String cid, MessageImpl anchor, int limit, boolean forward, boolean ignoreGap) {
            ConversationImpl conversation = find(cid);
            List<Message> page = new ArrayList<>();
            if (conversation == null) {
                return page;
            }
            List<Message> all = conversation.messages();
            int at = anchor == null ? (forward ? -1 : all.size()) : indexOf(all, anchor.messageId());
            if (at < 0 && anchor != null) {
                // An anchor the store does not hold stands at its time.
                at = 0;
                while (at < all.size() && all.get(at).createdAt() < anchor.createdAt()) {
                    at++;
                }
                if (forward) {
                    at--;
                }
            }
            if (forward) {
                for (int i = at + 1; i < all.size() && page.size() < limit; i++) {
                    if (!ignoreGap && hasGapBefore(all.get(i)) && !page.isEmpty()) {
                        break;
                    }
                    page.add(all.get(i));
                }
            } else {
                for (int i = at - 1; i >= 0 && page.size() < limit; i--) {
                    page.add(0, all.get(i));
                    if (!ignoreGap && hasGapBefore(all.get(i))) {
                        break;
                    }
                }
            }
            return page;
        }

        private static boolean hasGapBefore(Message message) {
            return message instanceof MessageImpl && (((MessageImpl) message).mFlag & 6) != 0;
        }

        private static int indexOf(List<Message> messages, long mid) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).messageId() == mid) {
                    return i;
                }
            }
            return -1;
        }

        private static ConversationImpl find(String cid) {
            ConversationService service = IMEngine.getIMService(ConversationService.class);
            return service instanceof ConversationServiceImpl ? ((ConversationServiceImpl) service).find(cid) : null;
        }
    }

    private static ConversationServiceImpl engine() {
        ConversationService service = IMEngine.getIMService(ConversationService.class);
        return service instanceof ConversationServiceImpl ? (ConversationServiceImpl) service : null;
    }

    /** The conversations the engine holds, as the IM module caches them. */
    public static final class ConversationCache {

        private final Set<String> existingEntrances = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

        public ConversationImpl queryByCid(String cid) {
            ConversationServiceImpl engine = engine();
            return engine == null ? null : engine.find(cid);
        }

        /** Keeps the fetched conversations; a held one keeps its messages and takes the fetched fields. */
        public void bulkMerge(List<?> conversations) {
            ConversationServiceImpl engine = engine();
            for (Object item : conversations) {
                if (!(item instanceof ConversationImpl) || engine == null) {
                    continue;
                }
                ConversationImpl fetched = (ConversationImpl) item;
                ConversationImpl held = engine.find(fetched.conversationId());
                if (held == null) {
                    engine.put(fetched);
                } else {
                    held.mType = fetched.mType;
                    held.mTag = fetched.mTag;
                    held.mTitle = fetched.mTitle;
                    held.mPeerId = fetched.mPeerId;
                    held.mEntranceId = fetched.mEntranceId;
                    held.mExtension.putAll(fetched.mExtension);
                }
            }
        }

        /** Records the entrance conversations that now exist, so they are not fetched again. */
        public void updateExistEntranceInfo(List<String> cids) {
            existingEntrances.addAll(cids);
        }

        public boolean isEntranceExist(String cid) {
            return existingEntrances.contains(cid);
        }

        public void updateServerEarliestMsgTime(String cid, long time) {
            ConversationImpl conversation = queryByCid(cid);
            if (conversation != null) {
                conversation.updateLocalExtrasByKeys(Collections.singletonMap("serverEarliestMsgTime", String.valueOf(time)));
            }
        }

        public void updateConversationLastMsg(String cid, Message message) {
            updateLastMessage(cid, message);
        }

        public void updateLastMessage(String cid, Message message) {
            ConversationImpl conversation = queryByCid(cid);
            if (conversation != null) {
                conversation.mLastMessage = message;
            }
        }

        /** Hides (drops) the conversations; false when the engine is not started. */
        public boolean hideConversations(String... cids) {
            ConversationServiceImpl engine = engine();
            if (engine == null) {
                return false;
            }
            for (String cid : cids) {
                engine.remove(cid);
            }
            return true;
        }

        /** The ones of cids that the engine does not hold. */
        public List<String> getInvalidOrAbsentCidList(String[] cids) {
            List<String> absent = new ArrayList<>();
            for (String cid : cids) {
                if (queryByCid(cid) == null) {
                    absent.add(cid);
                }
            }
            return absent;
        }
    }
}
