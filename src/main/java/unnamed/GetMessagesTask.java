/*
 * Loads one page of messages for a conversation, first from the local database and, when the local
 * page is short or empty, from the server. onExecuteRpc either answers resultCallback straight
 * from local data or calls fetchMessages with the ImRpcTask callback; onAfterRpc then
 * post-processes that RPC result. The two methods share cursor, collected and remaining: before
 * fetching, onExecuteRpc moves the cursor to the edge of the local page and puts the local
 * messages into collected, so onAfterRpc can join server and local messages. onAfterRpc also
 * records the server's earliest message time, repairs the conversation's last message, and falls
 * back to local data on failure.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.alibaba.wukong.WKManager;
import com.alibaba.wukong.im.CommercialMessageStorageUtils;
import com.alibaba.wukong.im.ConvServerEarliestManager;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.WukongFeatureManager;
import com.alibaba.wukong.im.base.WKException;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.conversation.MissMessageCompensator;
import com.alibaba.wukong.im.message.MessageImpl;
import com.alibaba.wukong.im.message.PaginationMessageObject;
import com.alibaba.wukong.im.message.transfer2.MessageMultiDBManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class GetMessagesTask extends ImRpcTask {

    /**
     * The starting anchor of the page; null marks an anchorless first query, for which the local
     * result is checked against the conversation's last message.
     */
    final Message message;

    final String cid;
    final boolean tooLong2;
    /**
     * true pages toward newer messages: server results go after collected. false pages toward
     * older ones: server results go before collected.
     */
    final boolean forward;

    /**
     * When false, onExecuteRpc answers from the database only and never calls the server.
     */
    final boolean localFirst;
    /**
     * Shared flag that is set when an anchorless tooLong2 query skips the database; after a
     * successful RPC it makes onAfterRpc notify TooLong2ConversationManager.
     */
    final AtomicBoolean markProcessing;
    final int limit;

    final ConversationImpl conversation;
    final Callback resultCallback;

    /**
     * Chooses how the oldest boundary is detected: true compares createdAt with the time stored in
     * ConvServerEarliestManager, false uses MessageImpl.isEarliest on the message.
     */
    final boolean checkServerEarliest;
    /**
     * Shared counter that is reduced by the number of local messages already used before a
     * backward server fetch.
     */
    final AtomicInteger remaining;
    /**
     * Local messages gathered before the RPC; onAfterRpc joins them with the server page, or
     * returns them alone when the server page is empty or the call failed.
     */
    final ArrayList collected;

    /**
     * Anchor passed to fetchMessages and mergeMessages. It starts as message and moves to the
     * first or last local message before a partial fetch, so the server continues from the local
     * edge.
     */
    private MessageImpl cursor;
    final boolean notifyListeners;
    final ImStatistics.Tracker tracker;

    public GetMessagesTask(Callback callback, Executor executor, Message message, String cid, boolean tooLong2, boolean forward, boolean localFirst, AtomicBoolean markProcessing, int limit, ConversationImpl conversation, Callback resultCallback, boolean checkServerEarliest, AtomicInteger remaining, ArrayList collected, boolean notifyListeners, ImStatistics.Tracker tracker) {
        super(callback, true, executor);
        this.message = message;
        this.cid = cid;
        this.tooLong2 = tooLong2;
        this.forward = forward;
        this.localFirst = localFirst;
        this.markProcessing = markProcessing;
        this.limit = limit;
        this.conversation = conversation;
        this.resultCallback = resultCallback;
        this.checkServerEarliest = checkServerEarliest;
        this.remaining = remaining;
        this.collected = collected;
        this.notifyListeners = notifyListeners;
        this.tracker = tracker;

        cursor = (MessageImpl) message;
    }

    /**
     * Merges the server page into the database and into the result, updates earliest-time records
     * and the conversation's last message, or falls back to local data on failure. It then reports
     * the data source and returns dr, which may have been changed.
     */
    @Override
    public final RpcResult onAfterRpc(RpcResult dr) {
        ModuleLogger logger = null;

        try {
            logger = LogFactory.getLogger("[TAG] Conv", "im");
            if (dr.success && dr.data != null) {
                PaginationMessageObject paginationMsgObj = (PaginationMessageObject) dr.data;
                // A successful but timed-out result is still merged and compensated, but none of
                // the pagination, earliest-time or last-message steps below run for it.
                if (dr.timeout) {
                    logger.info("rpc getMsgs timeout");

                    IMContext.getInstance().getMsgDbManager().mergeMessages(cid, cursor, paginationMsgObj.mMessages, forward, notifyListeners);
                    MissMessageCompensator.a(cid, paginationMsgObj.mMessages);
                } else {

                    // An empty backward page means the server has nothing older, so the answer
                    // becomes the local messages already collected.
                    if (!forward && paginationMsgObj.isEmpty()) {
                        paginationMsgObj.setMessageList(collected);
                        // 有可能服务端没有数据
                        MessageImpl msg = collected.isEmpty() ? cursor : (MessageImpl) collected.get(0);
                        if (!paginationMsgObj.mHasMore) {
                            // Only the mode without checkServerEarliest reads the earliest flag
                            // back (through MessageImpl.isEarliest in onExecuteRpc), so the flag
                            // is written only then; the stored server time below is kept in both
                            // modes.
                            if (!checkServerEarliest) {
                                IMContext.getInstance().getMsgDbManager().updateEarliestFlag(this.cid, msg, 1);
                            }
                            // 没有更多消息时记录服务端最早消息时间
                            if (msg != null) {
                                IMContext.getInstance().conversationCache().updateServerEarliestMsgTime(cid, msg.createdAt());
                                ConvServerEarliestManager.setServerEarliestMsgTime(cid, msg.createdAt());
                            }
                        }
                        Map<String, String> append1 = new HashMap<>();
                        append1.put("dataSource", "rpc");
                        tracker.report(append1);
                        // Returning here skips the merge and last-message steps, which have
                        // nothing to work on for an empty page.
                        return dr;
                    }

                    int sz = paginationMsgObj.size();

                    // Message ids are gathered only for the log line.
                    List list = new ArrayList();
                    if (!CollectionUtils.isEmpty(paginationMsgObj.mMessages)) {
                        for (MessageImpl msg : paginationMsgObj.mMessages) {
                            if (msg != null) {
                                list.add(msg.messageId());
                            }
                        }
                    }
                    logger.info("[API] listMessagesV2 Rpc sz=" + sz + ", list=" + list);

                    // 入库，合并的概念
                    List<MessageImpl> ret = IMContext.getInstance().getMsgDbManager().mergeMessages(this.cid, this.cursor, paginationMsgObj.mMessages, forward, notifyListeners);
                    MissMessageCompensator.a(cid, paginationMsgObj.mMessages);

                    // 首次拉取时，若会话最后一条加密消息已解密，更新会话的最后一条消息
                    if (collected.isEmpty() && cursor == null) {
                        if (ret != null && !ret.isEmpty()) {
                            MessageImpl lastMessage = ret.get(ret.size() - 1);
                            if (lastMessage.conversation() != null && lastMessage.conversation().latestMessage() != null && lastMessage.conversation().latestMessage().equals(lastMessage)
                                    && lastMessage.messageType() == Message.MessageType.ENCRYPT) {
                                if (!lastMessage.conversation().latestMessage().isDecrypted() && lastMessage.isDecrypted()) {
                                    IMContext.getInstance().conversationCache().updateConversationLastMsg(lastMessage.conversation().conversationId(), lastMessage);
                                }
                            }
                        }
                    }

                    if (!forward && !CollectionUtils.isEmpty(ret)) {

                        MessageImpl first = ret.get(0);
                        // The first merged message marks the server's earliest point when the
                        // server reports no more, or when it is the new fetch-limit system
                        // message; for example, a backward page with mHasMore false and
                        // first.createdAt 1000 stores 1000 as the earliest time.
                        if (!paginationMsgObj.mHasMore || CommercialMessageStorageUtils.isNewFetchLimitSystemMsg(first)) {
                            if (!checkServerEarliest) {
                                IMContext.getInstance().getMsgDbManager().updateEarliestFlag(this.cid, first, 1);
                            }
                            if (first != null) {
                                IMContext.getInstance().conversationCache().updateServerEarliestMsgTime(cid, first.createdAt());
                                ConvServerEarliestManager.setServerEarliestMsgTime(cid, first.createdAt());
                            }
                        }

                        // The fetch-limit system message is removed only after it has served as
                        // the boundary marker above; otherwise it could not set the earliest time.
                        CommercialMessageStorageUtils.removeFirstNewFetchListSystemMsg(ret, cid);
                    }

                    // Both branches join the server messages with collected. The indexed merge
                    // inserts collected at index 0 when paging forward and at ret.size() when
                    // paging backward. The other branch appends collected after ret in both
                    // directions.
                    if (ImConfig.useIndexedMessageMerge()) {
                        if (ret != null) {
                            paginationMsgObj.setMessageList(ret);
                            paginationMsgObj.addMessageList(forward ? 0 : ret.size(), collected);
                        } else {
                            paginationMsgObj.setMessageList(collected);
                        }
                    } else {
                        if (ret != null) {
                            paginationMsgObj.setMessageList(ret);
                            paginationMsgObj.appendMessageList(collected);
                        } else {
                            paginationMsgObj.setMessageList(collected);
                        }
                    }

                    MessagePostProcessor.process(ret);

                    // 判断是否融合
                    if (IMContext.getInstance().getMsgDbManager().isUnmergedMessage(cursor) && !forward
                            && !((PaginationMessageObject) dr.data).isEmpty()
                            && WukongFeatureManager.getInstance().isSupportTooLong2NotShowLastMsg()) {
                        ConversationImpl conversation = IMContext.getInstance().conversationCache().queryByCid(this.cid);
                        MessageImpl lastMessage = IMContext.getInstance().getMsgDbManager().latestMessageOf(paginationMsgObj.mMessages);
                        // 融合策略
                        if (lastMessage != null && conversation != null) {
                            Message oldLastMessage = conversation.latestMessage();
                            if (oldLastMessage != null) {
                                if (IMContext.getInstance().getMsgDbManager().isUnmergedMessage(oldLastMessage) || lastMessage.createdAt() > oldLastMessage.createdAt()) {
                                    IMContext.getInstance().conversationCache().updateLastMessage(this.cid, lastMessage);
                                }
                            } else {
                                //会话数据没有最后一条消息，直接更新
                                IMContext.getInstance().conversationCache().updateLastMessage(cid, lastMessage);
                            }
                        }
                    }
                }
                // Reached for every successful result with data, timed out or not.
                if (this.markProcessing.get() && ImConfig.isTooLong2Enabled()) {
                    TooLong2ConversationManager.getInstance().onMessagesLoaded(this.cid);
                }
            } else if (!dr.timeout) {

                // 特定错误码时忽略断层，用本地数据补齐
                boolean filledData = false;
                // Error 130050 counts only with checkServerEarliest, and 130047 only when the gap
                // fallback is enabled; either one fills collected from the database across gaps.
                if ((this.checkServerEarliest && TextUtils.equals(dr.errorCode, "130050"))
                        || (ImConfig.isGapErrorFallbackEnabled() && TextUtils.equals(dr.errorCode, "130047"))) {
                    completeDataFromLocalIgnoreGap(this.cid, this.cursor, this.collected, this.forward, this.limit);
                    filledData = true;
                }

                // 降级：本地没有数据时使用会话的最后一条消息
                if (collected.isEmpty() && !filledData) {
                    // Only an anchorless query falls back to the conversation's last message; with
                    // a cursor and nothing collected, dr stays a failure.
                    if (this.cursor == null) {
                        ConversationImpl conversation = IMContext.getInstance().conversationCache().queryByCid(cid);
                        Message msg = conversation == null ? null : conversation.mLastMessage;
                        if (msg != null) {
                            // dr is turned into a success, so the caller receives the single last
                            // message as a local page.
                            dr.success = true;

                            if (!msg.isDecrypted()) {
                                msg.tryToDecryptSync();
                            }

                            collected.add((MessageImpl) msg);

                            dr.data = PaginationMessageObject.createLocalResult(collected);

                            try {
                                // fillMessage errors are only logged, because the result already
                                // holds the message.
                                IMContext.getInstance().getMsgDbManager().fillMessage(cid, (MessageImpl) msg, false);
                            } catch (WKException e) {
                                logger.error("[API] fill msg err");
                            }
                        }
                    }
                } else {
                    // Reached when collected has local messages or a gap fill ran; the failure is
                    // answered as a local success page built from collected, which can still be
                    // empty if the gap fill found nothing.
                    dr.success = true;
                    dr.data = PaginationMessageObject.createLocalResult(collected);
                }
            }
        } finally {
            LogFactory.release(logger);
        }
        // A timed-out failure passes through unchanged and is still reported here; only the
        // empty-page return above reports on its own.
        Map<String, String> append = new HashMap<>();
        append.put("dataSource", "rpc");
        tracker.report(append);
        return dr;
    }

    /**
     * Tops collected up to limit from the database across gaps, anchored at cursor. With limit 20
     * and 5 collected it asks for 15; forward results are added after collected and backward ones
     * before it. Nothing happens without a cursor or when collected already fills the limit.
     */
    private void completeDataFromLocalIgnoreGap(String cid, MessageImpl cursor, List<MessageImpl> collected,
                                                boolean forward, int limit) {
        if (cursor != null) {
            int remaining = limit - collected.size();
            if (remaining > 0) {
                List<MessageImpl> retList = IMContext.getInstance().getMsgDbManager().queryLocalMessagesIgnoreGap(cid, cursor, remaining, forward, true);
                if (!CollectionUtils.isEmpty(retList)) {
                    ImLog.info("ListMessageV2", "completeDataFromLocalIgnoreGap, retList size=", retList.size());
                    if (forward) {
                        collected.addAll(retList);
                    } else {
                        collected.addAll(0, retList);
                    }

                }
            }
        }
    }

    @Override
    public final void onExecuteRpc(final Object dp, final Callback callback) {
        ImLog.info("[TAG] Conv", "[IMTask] getMsgs execute" + cid);
        List<Message> messages = null;
        // For an anchorless backward tooLong2 query the database is skipped, and with localFirst
        // the markProcessing flag is raised so that onAfterRpc signals
        // TooLong2ConversationManager.
        if (tooLong2 && !forward) {
            if (message == null) {
                ImLog.info("[TAG] Conv", "[API] tooLong2MissConversation init query msg list, cid= " + cid);
                //初次从远端同步数据的时候，本地没有消息，直接返回空，不查库
                messages = Collections.emptyList();
                if (this.localFirst) {
                    this.markProcessing.set(true);
                }
            } else {
                messages = IMContext.getInstance().getMsgDbManager().queryLocalMessages(this.cid, (MessageImpl) message, this.limit, forward);
            }
        } else {
            messages = IMContext.getInstance().getMsgDbManager().queryLocalMessages(this.cid, (MessageImpl) message, this.limit, forward);
        }

        // 校验本地最后一条消息与会话的最后一条消息是否一致
        try {
            // This check only logs and reports last_msg_error and never changes messages; any
            // exception thrown during it is caught, so loading continues.
            if (message == null) {
                if (!CollectionUtils.isEmpty(messages)) {
                    Message coLastMsg = conversation.mLastMessage;
                    Message lastMsg = messages.get(messages.size() - 1);
                    if (coLastMsg != null && lastMsg != null) {
                        if (coLastMsg.messageId() != lastMsg.messageId() &&
                                coLastMsg.createdAt() > lastMsg.createdAt()) {
                            ImLog.info("[TAG] Conv", "[API] last msg not match. coLastMsg=", coLastMsg.messageId(),
                                    " lastMsg=", lastMsg.messageId());

                            // 监控：本地最后一条消息早于会话的最后一条消息
                            ImStatistics.report("last_msg_error", 1.0);
                        }
                    }
                }
            }
        } catch (Exception e) {
            ImLog.info("[TAG] Conv", "[API] check last msg exception. " + e.toString());
        }

        // The list goes through removeFetchLimitSystemMsg before any branch below reads it.
        CommercialMessageStorageUtils.removeFetchLimitSystemMsg(messages, this.forward, this.cid,
                this.limit);

        // Without localFirst, every path answers resultCallback here and the server is never
        // called.
        if (!localFirst) {

            if (tooLong2) {
                ImLog.info("[TAG] Conv",
                        "[API] tooLong2MissConversation query msg list with rpc false, callback null, cid= "
                                + this.cid);

                // A tooLong2 conversation answers null instead of a page.
                CallbackUtils.onSuccess(resultCallback, null);
            } else {
                // When an anchorless backward query finds nothing locally, the conversation's
                // cached last message is returned as a one-item page and then written to the
                // database.
                if (!forward && message == null && (messages == null || messages.isEmpty())) {

                    ConversationImpl conversation = IMContext.getInstance().conversationCache().queryByCid(this.cid);

                    MessageImpl lastMessage = conversation == null ? null : (MessageImpl) conversation.latestMessage();
                    if (lastMessage != null) {
                        if (MessageMultiDBManager.getInstance().isTransferPending()) {
                            lastMessage.mFlag = lastMessage.mFlag | 4 | 2;
                            ImLog.info("[TAG] Conv", "[API] insert lastMessage double write, cid= " + this.cid);
                        }
                        if (!lastMessage.isDecrypted()) {
                            lastMessage.tryToDecryptSync();
                        }
                        // The callback is answered before fillMessage, so a fill failure only logs
                        // and does not change the result.
                        CallbackUtils.onSuccess(resultCallback, PaginationMessageObject.createLocalResult(Collections.singletonList((Message) lastMessage)));
                        try {
                            IMContext.getInstance().getMsgDbManager().fillMessage(cid, lastMessage, false);
                        } catch (WKException e) {
                            ImLog.error("[TAG] Conv", "[API] fill msg err");
                        }
                    } else {
                        CallbackUtils.onSuccess(resultCallback, null);
                    }
                } else {
                    // The list is copied into a new one; null messages give an empty page.
                    List<Message> lists = new ArrayList<>();
                    if (messages != null){
                        lists.addAll(messages);
                    }
                    CallbackUtils.onSuccess(resultCallback, PaginationMessageObject.createLocalResult(lists));
                }
            }

            // 走到这里是因为localFirst为true,开始做补空
        } else {
            //当本地缓存的消息数据小于请求的条数，继续向服务器请求
            if (messages != null && !messages.isEmpty()) {
                int sz = messages.size();
                MessageImpl first = (MessageImpl) messages.get(0);

                long firstId = first == null ? 0 : first.messageId();
                MessageImpl last = (MessageImpl) messages.get(sz - 1);
                ImLog.info("[TAG] Conv",
                        "[API] Get msgs from local, sz=" + sz + " 1st=" + firstId + " last="
                                + (last == null ? 0 : last.messageId()));

                // 如果是处于比较早的消息，就不处理
                // 如果本地没有了数据，主动拉取
                if (!forward && sz < limit && WKManager.isConnected()) {

                    if (this.checkServerEarliest) {
                        // A first message whose createdAt is at or before the stored earliest time
                        // means nothing older exists, so the local page is final.
                        if (first == null || first.createdAt() > ConvServerEarliestManager
                                .getServerEarliestMsgTime(this.cid)) {

                            // collected and cursor are set before the fetch, so that onAfterRpc
                            // can merge the server page relative to first and attach these local
                            // messages to it.
                            remaining.addAndGet(-sz);
                            collected.addAll(messages);

                            this.cursor = first;
                            IMContext.getInstance().messageRpc().fetchMessages(this.cid, this.cursor, false, limit - sz, callback);
                        } else {
                            CallbackUtils.onSuccess(resultCallback, PaginationMessageObject.createLocalResult(new ArrayList<>(messages)));
                        }
                    } else {
                        if (!MessageImpl.isEarliest(first)) {
                            remaining.addAndGet(-sz);
                            collected.addAll(messages);

                            this.cursor = first;

                            IMContext.getInstance().messageRpc().fetchMessages(this.cid, this.cursor, false, limit - sz, callback);
                        } else {
                            CallbackUtils.onSuccess(resultCallback, PaginationMessageObject.createLocalResult(new ArrayList<>(messages)));
                        }
                    }

                    // 如果是最新条消息，就不处理
                } else if (forward && sz < limit && WKManager.isConnected()) {

                    if (last != null && last.equals(this.conversation.latestMessage())) {
                        List<Message> items = new ArrayList<>(messages);
                        CallbackUtils.onSuccess(resultCallback, PaginationMessageObject.createLocalResult(items));
                    } else {
                        collected.addAll(messages);

                        this.cursor = last;
                        IMContext.getInstance().messageRpc().fetchMessages(this.cid, this.cursor, true, limit - sz, callback);
                    }
                } else {
                    // Full pages, an offline connection, or a forward or backward page that needs
                    // nothing more are answered from local data.
                    List<Message> items = new ArrayList<>(messages);
                    CallbackUtils.onSuccess(resultCallback, PaginationMessageObject.createLocalResult(items));
                }

                // 数据为空，从服务端拉取
            } else {
                // With no local messages, a backward request already at the earliest point answers
                // with an empty page instead of calling the server; otherwise the full limit is
                // fetched from the cursor in the requested direction.
                if (!this.checkServerEarliest) {
                    if (!forward && MessageImpl.isEarliest((MessageImpl) message)) {
                        CallbackUtils.onSuccess(resultCallback, PaginationMessageObject.createLocalResult(new ArrayList<Message>()));
                        return;
                    }
                } else {
                    if (!forward) {
                        if (cursor != null && cursor.createdAt() <= ConvServerEarliestManager
                                .getServerEarliestMsgTime(this.cid)) {
                            CallbackUtils.onSuccess(resultCallback, PaginationMessageObject.createLocalResult(new ArrayList<Message>()));
                            return;
                        }
                    }
                }
                // 主动拉取远程消息
                IMContext.getInstance().messageRpc()
                        .fetchMessages(this.cid, this.cursor, forward, this.limit, callback);
            }
        }
    }
}
