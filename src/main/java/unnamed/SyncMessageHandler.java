/*
 * Applies one batch of sync data from the stream set in the type filter to the local message
 * store, the conversation cache and the read and unread bookkeeping. onReceived first makes a
 * single pass over the batch. It casts each item's model by its type code and sorts the work into
 * per-conversation maps and lists: new messages, recall, shield and delete ids, read and view
 * status, extensions, private tags, at-me status, content edits, and conversation clears or hides.
 * The message maps then go to MsgAckProcessor, whose result alone decides whether the batch is
 * acknowledged as success or failure; the remaining database updates run afterwards whatever that
 * result was. Sender-read changes whose message cannot be found locally are saved through
 * MessageChangeFilter and looked up again by the ids of messages received in later batches.
 * Per-batch state lives in local variables of onReceived; the handler itself is a lazily built
 * singleton.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.alibaba.doraemon.utils.StringUtils;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.idl.im.models.ConversationChangeModel;
import com.alibaba.wukong.idl.im.models.MessageChangeListModel;
import com.alibaba.wukong.idl.im.models.MessageChangeModel;
import com.alibaba.wukong.idl.im.models.MessageModel;
import com.alibaba.wukong.idl.im.models.OpenIdExModel;
import com.alibaba.wukong.idl.im.models.ReceiverMessageStatusModel;
import com.alibaba.wukong.idl.im.models.SyncConversationDataModel;
import com.alibaba.wukong.idl.im.models.UpdateToViewAllModel;
import com.alibaba.wukong.im.AtMeStatusObject;
import com.alibaba.wukong.im.ConvClearAllUnreadUtils;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.MessageListener;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.message.MessageImpl;
import com.alibaba.wukong.sync.SyncAck;
import com.alibaba.wukong.sync.SyncData;
import com.alibaba.wukong.sync.SyncDataHandler;
import com.alibaba.wukong.sync.SyncPackageDataHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Built once with the static filter, and onReceived branches on the same numeric codes that the
 * filter registers, so adding a code needs both a registration and a branch.
 */
public final class SyncMessageHandler extends SyncPackageDataHandler {
    /**
     * Filled by the static block before any instance exists. getInstance is a static member of
     * this class, so the class is initialized, and this block has run, before InstanceHolder calls
     * the constructor.
     */
    private static final SyncDataHandler.TypeFilter typeFilter = new SyncDataHandler.TypeFilter();

    static {
        // Sync stream id
        typeFilter.setStreamId("3");

        // MessageImpl / Message meta data change
        typeFilter.addType(1000, MessageModel.class);
        // All of these codes decode to the same MessageChangeModel class, so onReceived can tell
        // them apart only by syncData.type, and each code needs its own branch there.
        typeFilter.addType(1001, MessageChangeModel.class);
        typeFilter.addType(1002, MessageChangeModel.class);
        typeFilter.addType(1003, MessageChangeModel.class);
        typeFilter.addType(1029, MessageChangeModel.class);
        typeFilter.addType(1004, MessageChangeModel.class);
        typeFilter.addType(1005, MessageChangeModel.class);
        // 1007 and 1024 carry a list model; onReceived walks its messageChangeList instead of
        // treating the item as a single change.
        typeFilter.addType(1007,
                           MessageChangeListModel.class);
        typeFilter.addType(1008,
                           MessageChangeModel.class);
        typeFilter.addType(1009,
                           MessageChangeModel.class);
        typeFilter.addType(1015,
                           MessageChangeModel.class);
        typeFilter.addType(1024,
                           MessageChangeListModel.class);
        // Registered unconditionally, but onReceived skips every 1033 item while
        // FeatureConfig.isUpdateToViewAllEnabled() returns false.
        typeFilter.addType(1033,
                           UpdateToViewAllModel.class);

        // Conversation meta data change
        typeFilter.addType(1006, ConversationChangeModel.class);
        typeFilter.addType(1010, ConversationChangeModel.class);
        typeFilter.addType(1011, ConversationChangeModel.class);
        // Unlike 1006, 1010 and 1011, a 1030 item yields messages, which onReceived builds with
        // ConvMessageBuilder, along with an unread point for its conversation.
        typeFilter.addType(1030, SyncConversationDataModel.class);
    }

    /**
     * Object types accepted by this handler's type filter.
     */
    public static Collection<Integer> getSyncObjectTypes() {
        // Returns the codes registered in the static block, so callers can learn which object
        // types this handler consumes without building an instance.
        return typeFilter.getObjectTypes();
    }

    /**
     * Private, so the one instance is the one that InstanceHolder creates.
     */
    private SyncMessageHandler() {
        super(typeFilter);
    }

    /**
     * Holder idiom: the JVM initializes this nested class, and so builds the handler, on the first
     * getInstance call. Class initialization is thread-safe by the language rules, so no locking
     * is needed.
     */
    private static class InstanceHolder {
        private static final SyncMessageHandler instance = new SyncMessageHandler();
    }

    public static SyncMessageHandler getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Works in two phases. A collection loop only gathers work per type. The apply phase then runs
     * in a fixed order: hide and clear for 1010, asynchronous clears for 1006, the ack, cid hides,
     * recalls, shields, deletes, sender unread counts, receiver read status, extensions, private
     * tags, open ids, view status, at-me status, content edits, and finally storing unresolved
     * read and view changes. Each path that reaches the ack calls exactly one of sync.success() or
     * sync.failed(). An exception thrown outside the per-item catch skips the ack, and the logger
     * is still released in finally.
     */
    @Override
    public final void onReceived(List<SyncData> sdata, SyncAck sync) {
        // Declared outside the try so the finally block can release it; if getLogger throws,
        // release is called with null.
        ModuleLogger syncLog = null;
        try {
            syncLog = LogFactory.getLogger("[TAG] SyncMsg", "im");
            syncLog.info("receive sync message info, server id:" + sync.getTag());
            // A null batch is acknowledged as success with no work done. An empty list instead
            // runs through the whole method, and its ack then depends on what MsgAckProcessor
            // returns for empty maps.
            if (sdata == null){
                syncLog.info("[SYNC] sync msg data is null");
                sync.success();
                return;
            }
            // Read once and stamped onto every queued message by attachPushType just before the
            // ack.
            int pushType = sync.getPushType();
            // Messages for conversations that are present and synced locally, keyed by
            // conversation id. Messages whose conversation is absent, a parent or locally unsynced
            // go to absentConvMessagesMap instead, and MsgAckProcessor receives both maps.
            Map<String, List<MessageImpl>> messagesMap = new HashMap<String, List<MessageImpl>>();
            Map<String, List<MessageImpl>> absentConvMessagesMap =
                new HashMap<String, List<MessageImpl>>();
            // Holds the message ids of the new messages in this batch. They are used after the ack
            // to pull back stored sender-read changes for those ids.
            List<Long> sessionConvList = new ArrayList<Long>();
            // Maps a conversation id to the unreadPoint from 1030 items; a later 1030 item for the
            // same cid overwrites the earlier value.
            Map<String, Integer> absentConvList = new HashMap<String, Integer>();
            // Keyed by openId, so several messages from the same sender leave one entry, the last
            // one seen.
            Map<Long, OpenIdExModel> openIdExMap = new HashMap<Long, OpenIdExModel>();
            List<MessageChangeListModel> atMeLists = null; // for at status
            // Conversation ids to hide after the ack. They come from 1011 items with status 0, and
            // a later 1000 message for the same cid takes the cid out again.
            Set<String> hideCids = new HashSet<String>();
            // This and the other null-initialized collections below stay null until their type
            // first appears, which is why every apply step checks for null before iterating.
            Map<String, List<Long>> deleteMids = null;
            Map<String, List<Long>> recallMids = null;
            Map<String, List<Long>> hideMids = null;

            StringBuilder syncMsgs = new StringBuilder();
            // The value returned by backgroundPlayAllowed() is passed as the user id when new
            // messages are converted.
            long userId = UserSession.getInstance().backgroundPlayAllowed();
            // Start time for the deserialization cost that is logged after the loop.
            long time = System.currentTimeMillis();
            // message change list
            List<MessageChangeModel> extensionMessages = null;
            List<MessageChangeModel> baseMessages = null;
            List<ConversationChangeModel> clearConversations = null; // for clear conv
            List<ConversationChangeModel> hideConvsList = null; // for hide conv
            Map<String, List<Long>> receiverReadMessageMap = null;
            Map<String, List<Long>> messageViewMap = null;
            List<MessageChangeModel> senderReadMessageList = null;
            // Message id to the change that reported it. Together with the id lists filled by the
            // database updates, these feed ReadListHelper.collectUpdatedModels at the end.
            Map<Long, MessageChangeModel> messageViewInfoMap = null;
            Map<Long, MessageChangeModel> receiverReadMessageInfoMap = null;
            // Pairs of type code and change for 1004, 1005 and 1009, kept in arrival order so the
            // later switch can replay each one with its own update.
            List<Pair<Integer, MessageChangeModel>> arrayList = null;
            UpdateToViewAllModel updateToViewAllModel = null;
            // Syc data to messagesMap map
            for (SyncData syncData : sdata) {
                // Null entries are skipped without logging.
                if (syncData == null) {
                    continue;
                }
                // Message data
                int type = syncData.type;
                syncLog.info("data type:"+type);
                // Each item has its own try, so a bad cast or failed conversion logs the type and
                // skips only that item; the rest of the batch is still processed and acknowledged.
                try {
                    if (type == 1000) {
                        MessageModel model = (MessageModel) syncData.model;
                        String cid = model.baseMessage.conversationId;
                        // conv is null when the conversation is not cached. The version
                        // bookkeeping below is then skipped, but the message is still converted,
                        // and it is routed to the absent map only if isAbsentOrParent or
                        // isLocalUnsynced accepts the null conversation.
                        ConversationImpl conv = IMContext.getInstance().conversationCache().queryByCid(cid);
                        HashMap<String, String> localExtras = new HashMap<String, String>();
                        if (conv != null) {
                            if (model.baseMessage.convVersion != null) {
                                // Raises the stored serverVersion only when the message carries a
                                // higher one. For example, stored 5 and message 7 stores 7, while
                                // a message with 4 leaves 5; a missing stored value falls back to
                                // 0.
                                long oldServerVersion = NumberParser.parseLong(conv.localExtras("serverVersion"),0L);
                                long serverVersion = model.baseMessage.convVersion;
                                if (serverVersion > oldServerVersion) {
                                    syncLog.info(StringUtils.getAppendString("[SYNC] update conv serverVersion. cid=", cid, " mid=", String.valueOf(NumberParser.toLong(model.baseMessage.messageId)), " old=", String.valueOf(oldServerVersion), " new=", String.valueOf(serverVersion)));
                                    localExtras.put("serverVersion", String.valueOf(serverVersion));
                                }
                            }
                            if (model.baseMessage.memberVersion != null) {
                                long serverMemberVersion = conv.getServerMemberVersion();
                                long memberVersion = NumberParser.toLong(model.baseMessage.memberVersion);
                                // Whether to store the new member version is left to
                                // GroupMemberVersion.shouldUpdate. The log line is written only
                                // when the cid, the old version or the new version differs from
                                // the last logged triple, so repeats of the same change log once
                                // across batches.
                                if (GroupMemberVersion.shouldUpdate(serverMemberVersion, memberVersion)) {
                                    if (!TextUtils.equals(cid, GroupMemberVersion.lastLoggedCid) ||
                                            (serverMemberVersion != GroupMemberVersion.lastLoggedOldVersion) || (memberVersion != GroupMemberVersion.lastLoggedNewVersion)){
                                        GroupMemberVersion.lastLoggedCid = cid;
                                        GroupMemberVersion.lastLoggedOldVersion = serverMemberVersion;
                                        GroupMemberVersion.lastLoggedNewVersion = memberVersion;
                                        syncLog.info(StringUtils.getAppendString("[SYNC] GroupMember_MsgSync msg update conv serverMemberVersion. cid=", cid, " old=", String.valueOf(serverMemberVersion), " new=", String.valueOf(memberVersion)));
                                    }
                                    localExtras.put("serverMemberVersion", String.valueOf(memberVersion));
                                }
                            }

                            // Both version keys are written in one updateLocalExtrasByKeys call,
                            // and no call is made when neither version moved.
                            if (!localExtras.isEmpty()) {
                                conv.updateLocalExtrasByKeys(localExtras);
                            }
                        }
                        // A null result is neither queued nor recorded in sessionConvList, but the
                        // hide removal, logging and open id steps below still run for the item.
                        MessageImpl message = MessageConverter.toMessage(model, userId, conv);
                        if (message != null) {
                            sessionConvList.add(message.messageId());
                            // Absent, parent and locally unsynced conversations are kept apart so
                            // that MsgAckProcessor can handle them separately from conversations
                            // that are ready.
                            if (ConversationImpl.isAbsentOrParent(conv) || ConversationImpl.isLocalUnsynced(conv)) {
                                syncLog.info("[SYNC] absent conv "+cid);
                                List<MessageImpl> lMessages = CollectionUtils.getOrCreateList(
                                        absentConvMessagesMap, cid);
                                lMessages.add(message);
                            } else {
                                List<MessageImpl> lMessages = CollectionUtils.getOrCreateList(messagesMap, cid);
                                lMessages.add(message);
                            }
                        }
                        // This only cancels a hide queued by an earlier item; a 1011 later in the
                        // same batch still adds the cid back.
                        hideCids.remove(cid); //新消息到达，移除该隐藏的会话
                        // Builds the comma-separated list of ids logged after the loop, each
                        // followed by its content type in parentheses when the message has
                        // content.
                        syncMsgs.append(model.baseMessage.messageId);
                        if (model.baseMessage.content != null) {
                            syncMsgs.append("(").append(model.baseMessage.content.contentType).append(")");
                        }
                        syncMsgs.append(","); // for split
                        OpenIdExModel modelex = model.baseMessage.openIdEx;
                        if (modelex != null) {
                            openIdExMap.put(modelex.openId, modelex);
                            // Fetching the group nick has its own catch, so a failure there is
                            // logged without losing the message already queued above.
                            try {
                                GroupNickManager.getInstance().fetchGroupNick(model.baseMessage.conversationId,
                                        NumberParser.toLong(modelex.openId), NumberParser.toInt(model.baseMessage.groupNickTag));
                            } catch (Exception e) {
                                syncLog.info("[SYNC] fetch group nick err " + e.getMessage());
                            }
                        }
                    } else if (type == 1001) {
                        MessageChangeModel model = (MessageChangeModel) syncData.model;
                        // Shield takes precedence: when shieldStatus is 1 the recall check below
                        // is skipped, so a change is applied as a shield or as a recall, never
                        // both.
                        Integer shieldStatus = NumberParser.toInt(model.shieldStatus);
                        boolean hasGroupMsgDeleted = false;
                        if (shieldStatus == 1) {
                            hasGroupMsgDeleted = true;
                            if (hideMids == null) {
                                hideMids = new HashMap<String, List<Long>>();
                            }
                            syncLog.info("[SYNC] shield msg "+model.messageId);
                            String cid = model.conversationId;
                            List<Long> mids = CollectionUtils.getOrCreateList(hideMids, cid);
                            mids.add(model.messageId);
                            ConversationImpl conv = IMContext.getInstance().conversationCache().queryByCid(cid);
                            // The converted message from the change is queued in messagesMap so
                            // that MsgAckProcessor receives it; it is dropped when the
                            // conversation is absent or a parent.
                            MessageImpl message = MessageConverter.toMessage(model.messageModel,
                                    UserSession.getInstance().backgroundPlayAllowed(), conv);
                            if (message != null && !ConversationImpl.isAbsentOrParent(conv)) {
                                List<MessageImpl> lMessages = CollectionUtils.getOrCreateList(messagesMap, cid);
                                // Steps back one slot when the last queued message is newer. With
                                // queued createdAt values 10 and 30, a message at 20 goes to index
                                // 1, giving 10, 20, 30. Only the last element is compared.
                                int insertPos = lMessages.size();
                                if (insertPos > 0
                                        && lMessages.get(insertPos - 1).createdAt() > message
                                                .createdAt()) {
                                    lMessages.add(insertPos - 1, message);
                                } else {
                                    lMessages.add(message);
                                }
                            }
                            // A change that also carries an extension is queued for
                            // updateExtension after the ack.
                            if (model.extension != null) {
                                if (extensionMessages == null) {
                                    extensionMessages = new ArrayList<MessageChangeModel>();
                                }
                                extensionMessages.add(model);
                            }
                        }
                        if (!hasGroupMsgDeleted) {
                            Integer recallStatus = NumberParser.toInt(model.recallStatus);
                            // Recall mirrors the shield path: the id goes to recallMids for
                            // recallMessages after the ack, and the converted message is queued
                            // with the same one-slot ordering.
                            if (recallStatus == 1) {
                                if (recallMids == null) {
                                    recallMids = new HashMap<String, List<Long>>();
                                }
                                syncLog.info("[SYNC] recall msg "+model.messageId);
                                String cid = model.conversationId;
                                List<Long> mids = CollectionUtils.getOrCreateList(recallMids, cid);
                                mids.add(model.messageId);
                                ConversationImpl conv = IMContext.getInstance().conversationCache().queryByCid(cid);
                                MessageImpl message = MessageConverter.toMessage(model.messageModel,
                                        UserSession.getInstance().backgroundPlayAllowed(), conv);
                                if (message != null && !ConversationImpl.isAbsentOrParent(conv)) {
                                    List<MessageImpl> lMessages = CollectionUtils.getOrCreateList(messagesMap,
                                            cid);
                                    int insertPos = lMessages.size();
                                    if (insertPos > 0
                                            && lMessages.get(insertPos - 1).createdAt() > message
                                                    .createdAt()) {
                                        lMessages.add(insertPos - 1, message);
                                    } else {
                                        lMessages.add(message);
                                    }
                                }
                                if (model.extension != null) {
                                    if (extensionMessages == null) {
                                        extensionMessages = new ArrayList<MessageChangeModel>();
                                    }
                                    extensionMessages.add(model);
                                }
                            }
                        }
                    } else if (type == 1029) {
                        if (baseMessages == null) {
                            baseMessages = new ArrayList<MessageChangeModel>();
                        }
                        // Content edits are applied near the end of the method, after read, view
                        // and at-me updates, by rebuilding content from the change's messageModel.
                        baseMessages.add((MessageChangeModel) syncData.model);
                    } else if (type == 1002) {
                        MessageChangeModel model = (MessageChangeModel) syncData.model;
                        // Only the id is kept, grouped by cid, for deleteMessages after the ack;
                        // nothing is removed from the queued maps.
                        long mid = NumberParser.toLong(model.messageId);
                        if (deleteMids == null) {
                            deleteMids = new HashMap<String, List<Long>>();
                        }
                        syncLog.info("[SYNC] del msg "+mid);
                        String cid = model.conversationId;
                        List<Long> mids = CollectionUtils.getOrCreateList(deleteMids, cid);
                        mids.add(mid);
                    } else if (type == 1007) {
                        // Created even when no entry turns out to be read, so an empty map is
                        // possible; the apply step checks emptiness as well as null.
                        if (receiverReadMessageMap == null) {
                            receiverReadMessageMap = new HashMap<String, List<Long>>();
                        }
                        MessageChangeListModel listModel = (MessageChangeListModel) syncData.model;
                        List<MessageChangeModel> msgChangeModels = listModel.messageChangeList;
                        if (msgChangeModels != null) {
                            for(MessageChangeModel msgChange:msgChangeModels) {
                                ReceiverMessageStatusModel recStstus = msgChange.receiverMessageStatus;
                                if( recStstus != null) {
                                    syncLog.info("MESSAGE_RECEIVER_READ_TYPE cid:" + msgChange.conversationId + ", mid:" + msgChange.messageId + ", receiverStatus:" + recStstus.readStatus);
                                }
                                // Only entries whose receiver readStatus equals READ are recorded;
                                // other statuses are logged and ignored.
                                if(recStstus != null && (NumberParser.toInt(recStstus.readStatus) == Message.ReadStatus.READ.typeValue())) {
                                    String cid = msgChange.conversationId;
                                    List<Long> readMids = CollectionUtils.getOrCreateList(receiverReadMessageMap, cid);
                                    readMids.add(NumberParser.toLong(msgChange.messageId));

                                    if (receiverReadMessageInfoMap == null) {
                                        receiverReadMessageInfoMap = new HashMap<Long, MessageChangeModel>();
                                    }
                                    // A later change for the same message id replaces the earlier
                                    // one in the info map, while the id list keeps both
                                    // occurrences.
                                    receiverReadMessageInfoMap.put(msgChange.messageId, msgChange);

                                }
                            }
                        }
                    } else if (type == 1008) {
                        // Every 1008 change is collected, even one with no senderMessageStatus;
                        // such entries are skipped in the apply step.
                        MessageChangeModel msgChange = (MessageChangeModel) syncData.model;
                        syncLog.info("[SYNC] msg " + msgChange.messageId + " sender unread=" + (msgChange.senderMessageStatus == null ? null : msgChange.senderMessageStatus.unReadCount));
                        if (senderReadMessageList == null) {
                            senderReadMessageList = new ArrayList<MessageChangeModel>();
                        }
                        senderReadMessageList.add(msgChange);
                    } else if (type == 1015) {
                        if (messageViewMap == null) {
                            messageViewMap = new HashMap<String, List<Long>>();
                        }
                        MessageChangeModel msgChange = (MessageChangeModel) syncData.model;
                        // Only the VIEW status is recorded, grouped by cid for updateViewStatus
                        // and kept by message id for the final collection step.
                        int viewStatus = NumberParser.toInt(msgChange.viewStatus);
                        syncLog.info("MESSAGE_RECEIVER_VIEW_TYPE cid:" + msgChange.conversationId + ", mid:" + msgChange.messageId + ", status:" + viewStatus);
                        if (viewStatus == MessageImpl.ViewStatus.VIEW.typeValue()) {
                            String cid = msgChange.conversationId;
                            List<Long> viewedMids = CollectionUtils.getOrCreateList(messageViewMap, cid);
                            viewedMids.add(NumberParser.toLong(msgChange.messageId));

                            if (messageViewInfoMap == null) {
                                messageViewInfoMap = new HashMap<Long, MessageChangeModel>();
                            }
                            messageViewInfoMap.put(msgChange.messageId, msgChange);
                        }
                    } else if (type == 1024) {
                        MessageChangeListModel msgChangeLists = (MessageChangeListModel) syncData.model;
                        if (atMeLists == null) {
                            atMeLists = new ArrayList<MessageChangeListModel>();
                        }
                        // Lists are kept whole and unpacked in the at-me step, which skips null
                        // lists, null entries and entries without atMeStatus.
                        atMeLists.add(msgChangeLists);
                    } else if (type == 1033) {
                        // With the feature off the item is skipped entirely, so neither the ack
                        // nor the last clear-all time sees it.
                        if (!FeatureConfig.isUpdateToViewAllEnabled()) {
                            continue;
                        }
                        // A model of another class is skipped without logging.
                        if (syncData.model instanceof UpdateToViewAllModel) {
                            UpdateToViewAllModel viewAllModel = (UpdateToViewAllModel) syncData.model;
                            // Keeps only the model with the newest time and moves the last
                            // clear-all time each time a newer one is taken. Items timed 100 then
                            // 80 keep 100 and update once; 80 then 100 update twice, ending at
                            // 100.
                            if (updateToViewAllModel != null) {
                                if (NumberParser.toLong(updateToViewAllModel.time) < NumberParser.toLong(viewAllModel.time)) {
                                    updateToViewAllModel = viewAllModel;
                                    ConvClearAllUnreadUtils.updateLastClearAllTime(NumberParser.toLong(viewAllModel.time));
                                }
                            } else {
                                updateToViewAllModel = viewAllModel;
                                ConvClearAllUnreadUtils.updateLastClearAllTime(NumberParser.toLong(viewAllModel.time));
                            }
                        }
                    } else if (type == 1030) {
                        syncLog.info("type:1030");
                        if (!(syncData.model instanceof SyncConversationDataModel)) {
                            continue;
                        }
                        ConvMessageBuilder builder = new ConvMessageBuilder();
                        SyncConversationDataModel convMessageModel = (SyncConversationDataModel) syncData.model;
                        String cid = convMessageModel.cid;
                        ConversationImpl conv = IMContext.getInstance().conversationCache().queryByCid(cid);
                        // Messages are built for whatever conversation the model names, then
                        // routed by the same absent, parent or unsynced test used for 1000 items.
                        List<MessageImpl> messages = builder.buildMessages(convMessageModel, conv);
                        if (ConversationImpl.isAbsentOrParent(conv) || ConversationImpl.isLocalUnsynced(conv)) {
                            syncLog.info("[SYNC] absent conv="+cid);
                            List<MessageImpl> messagesInConv = CollectionUtils.getOrCreateList(absentConvMessagesMap, cid);
                            messagesInConv.addAll(messages);
                        } else {
                            List<MessageImpl> messagesInConv = CollectionUtils.getOrCreateList(messagesMap, cid);
                            messagesInConv.addAll(messages);
                        }
                        // Recorded for every 1030 item, whether its conversation is local or
                        // absent, and passed to MsgAckProcessor.
                        absentConvList.put(cid, convMessageModel.unreadPoint);
                    } else if (type == 1006) {
                        ConversationChangeModel chgModel = (ConversationChangeModel) syncData.model;
                        syncLog.info("[SYNC] clear conv " + chgModel.conversationId);
                        // Discards only messages queued earlier in this batch for the cleared
                        // conversation; messages for it that arrive later in the batch are still
                        // kept.
                        messagesMap.remove(chgModel.conversationId);
                        absentConvMessagesMap.remove(chgModel.conversationId);
                        // The clear itself is not done here; it runs after the loop on the session
                        // executor.
                        if (clearConversations == null) {
                            clearConversations = new ArrayList<ConversationChangeModel>();
                        }
                        clearConversations.add(chgModel);
                    } else if (type == 1010) {
                        ConversationChangeModel chgModel = (ConversationChangeModel) syncData.model;
                        syncLog.info("[SYNC] clear & hide conv " + chgModel.conversationId);
                        messagesMap.remove(chgModel.conversationId);
                        absentConvMessagesMap.remove(chgModel.conversationId);
                        // Queued messages are dropped for every 1010 item, but only status 0
                        // queues the hide and clear.
                        if (NumberParser.toInt(chgModel.status) == 0) {
                            if(hideConvsList == null) {
                                hideConvsList = new ArrayList<ConversationChangeModel>();
                            }
                            hideConvsList.add(chgModel);
                        }
                    } else if (type == 1011) {
                        ConversationChangeModel chgModel = (ConversationChangeModel) syncData.model;
                        syncLog.info("[SYNC] hide conv " + chgModel.conversationId);
                        // Other statuses are only logged.
                        if (NumberParser.toInt(chgModel.status) == 0) {
                            hideCids.add(chgModel.conversationId);
                        }
                    } else if (type == 1004) {
                        MessageChangeModel chgModel = (MessageChangeModel) syncData.model;
                        syncLog.info("[SYNC] msg " + chgModel.messageId + " private tag=" + chgModel.privateTag);
                        // The helper may create the list, so its return value must be assigned
                        // back.
                        arrayList = collectPrivateTagModel(syncLog, arrayList, type, chgModel);
                    } else if (type == 1005) {
                        MessageChangeModel chgModel = (MessageChangeModel) syncData.model;
                        arrayList = collectPrivateTagModel(syncLog, arrayList, type, chgModel);
                    } else if (type == 1009) {
                        MessageChangeModel chgModel = (MessageChangeModel) syncData.model;
                        arrayList = collectPrivateTagModel(syncLog, arrayList, type, chgModel);
                    } else if (type == 1003) {
                        if (extensionMessages == null) {
                            extensionMessages = new ArrayList<MessageChangeModel>();
                        }
                        // Extension-only changes share the queue filled by shield and recall
                        // changes that carry an extension.
                        extensionMessages.add((MessageChangeModel) syncData.model);
                    }
                } catch (Exception e) {
                    // Logs the stack trace and the type, then moves on to the next item.
                    syncLog.error("[SYNC] sync msg err, exception =" + Log.getStackTraceString(e) + " model type="+type);
                }
            }
            final String sync_msgs = syncMsgs.toString();
            // Empty unless at least one 1000 item was seen, so the timing line is skipped for
            // batches without new messages.
            if (!TextUtils.isEmpty(sync_msgs)) {
                syncLog.info("[SYNC] sync data deserialization completed, cost=" +
                        (System.currentTimeMillis() - time) +
                        ", sync msg=" + sync_msgs + ", server id:" + sync.getTag());
            }
            // Update
            if (hideConvsList != null && !hideConvsList.isEmpty()) {
                // Runs synchronously, before the ack. A conversation whose hide fails keeps its
                // messages and skips burn handling; otherwise clearMessages is given modifyTime
                // and burn handling runs with isSync true.
                for (ConversationChangeModel chgModel : hideConvsList) {
                    if (!IMContext.getInstance().conversationCache().hideConversations(chgModel.conversationId)) {
                        syncLog.info("[SYNC] hideClearList hideConversations fail"+", cid = "+chgModel.conversationId);
                        continue;
                    }
                    IMContext.getInstance().getMsgDbManager().clearMessages(chgModel.conversationId, NumberParser.toLong(chgModel.modifyTime));
                    handleClearedConversation(chgModel, true);
                }
            }

            // 异步执行清除操作
            final List<ConversationChangeModel> clearList = clearConversations;
            // clearList is copied to a final local so the anonymous task can read it. The clears
            // run on the session executor, so they may finish after the ack and after this method
            // returns; they pass 0 as the time and isSync false.
            if (clearList != null && !clearList.isEmpty()) {
                new ImRpcTask(null, false, UserSession.getInstance().getExecutor()) {
                    @Override
                    public final void onExecuteRpc(Object param, Callback callback) {
                        for (ConversationChangeModel chgModel : clearList) {
                            IMContext.getInstance().getMsgDbManager().clearMessages(chgModel.conversationId, 0L);
                            handleClearedConversation(chgModel, false);
                        }
                    }
                }.start();
            }

            // sync type
            MessageListener.DataType dataType = MessageListener.DataType.SYNC;
            // reconnectType 1 picks RECONNECT, or RECONNECT_XPN when xpnState is also 1; otherwise
            // xpnState 1 gives SYNC_XPN, and any other case stays SYNC.
            if (sync.getReconnectType() == 1) {
                if (sync.getXpnState() == 1) {
                    dataType = MessageListener.DataType.RECONNECT_XPN;
                } else {
                    dataType = MessageListener.DataType.RECONNECT;
                }
            } else {
                if (sync.getXpnState() == 1) {
                    dataType = MessageListener.DataType.SYNC_XPN;
                }
            }

            // Stamped before the ack so the messages passed to MsgAckProcessor already carry the
            // push type.
            attachPushType(messagesMap, pushType);
            attachPushType(absentConvMessagesMap, pushType);

            // The ack depends only on this result. A failure also reports statistic 101007, and
            // every step below still runs.
            if (MsgAckProcessor.process(messagesMap, absentConvMessagesMap, receiverReadMessageMap, messageViewMap, absentConvList, dataType, updateToViewAllModel)) {
                syncLog.info("[SYNC] msg ack success, server id:" + sync.getTag());
                sync.success();
            } else {
                syncLog.info("[SYNC] msg ack fail, server id:" + sync.getTag());
                sync.failed("msg fail");
                ImStatistics.report("SyncMsg", "101007", "");
            }

            // hide cid list
            if (!hideCids.isEmpty()) {
                // When the hide succeeds, any absent or invalid cids among the hidden ones have
                // their conversation removed from the message database; nothing is removed when
                // the hide call fails.
                if (IMContext.getInstance().conversationCache().hideConversations(hideCids.toArray(new String[0]))) {
                    List<String> cids = IMContext.getInstance().conversationCache().getInvalidOrAbsentCidList(hideCids.toArray(new String[0]));
                    if(cids != null && !cids.isEmpty()) {
                        for (String cid : cids) {
                            IMContext.getInstance().getMsgDbManager().removeConversation(cid);
                        }
                    }
                }
            }

            // Recalls, shields and deletes run after the ack, one database call per conversation
            // id.
            if (recallMids != null && !recallMids.isEmpty()) {
                for (Map.Entry<String, List<Long>> entry : recallMids.entrySet()) {
                    IMContext.getInstance().getMsgDbManager().recallMessages(entry.getKey(), entry.getValue());
                }
            }
            if (hideMids != null && !hideMids.isEmpty()) {
                for (Map.Entry<String, List<Long>> entry : hideMids.entrySet()) {
                    IMContext.getInstance().getMsgDbManager().shieldMessages(entry.getKey(), entry.getValue());
                }
            }
            if (deleteMids != null && !deleteMids.isEmpty()) {
                for (Map.Entry<String, List<Long>> entry : deleteMids.entrySet()) {
                    IMContext.getInstance().getMsgDbManager().deleteMessages(entry.getKey(), entry.getValue());
                }
            }

            ReadListHelper.InstanceHolder.getInstance();
            List<MessageChangeModel> messageChangeSender = null;
            if (!CollectionUtils.isEmpty(sessionConvList)) {
                // Pulls stored 1008 changes for the message ids received in this batch, merges
                // them into this batch's sender list, deletes them from the store and records them
                // with flag 1.
                List<MessageChangeModel> senderListModels = MessageChangeFilter.queryStoredChanges(sessionConvList, 1008);
                if (!CollectionUtils.isEmpty(senderListModels)) {
                    if (senderReadMessageList == null) {
                        senderReadMessageList = new ArrayList<MessageChangeModel>();
                    }
                    senderReadMessageList.addAll(senderListModels);
                    MessageChangeFilter.deleteStoredChanges(1008, senderListModels);

                    UnreadSyncReporter.InstanceHolder.getInstance();
                    UnreadSyncReporter.recordChanges(1008, 1, senderListModels);
                }
            }

            if (!(senderReadMessageList == null || senderReadMessageList.isEmpty())) {
                syncLog.info("[SYNC] msg update sender unread receiver count");
                List<MessageChangeModel> localSenderReadMessageList = new ArrayList<MessageChangeModel>();
                for (MessageChangeModel changeModel : senderReadMessageList) {
                    // Entries without a sender status carry no counts and are skipped.
                    if (changeModel.senderMessageStatus != null){
                        syncLog.info("msg sender read list mid:" + changeModel.messageId);
                        MessageImpl msg = IMContext.getInstance().getMsgDbManager().getMessage(changeModel.conversationId, changeModel.messageId);
                        int unReadCount = NumberParser.toInt(changeModel.senderMessageStatus.unReadCount);
                        int totalCount = NumberParser.toInt(changeModel.senderMessageStatus.totalCount);
                        if (msg != null){
                            // Only ever lowers the stored unread count. Local 5 with synced 3
                            // updates to 3; local 2 with synced 3 leaves 2. A failed update is
                            // logged only.
                            if(msg.unReadCount() > unReadCount && !IMContext.getInstance().getMsgDbManager().updateUnreadCount(changeModel.conversationId, msg, unReadCount, totalCount)) {
                                syncLog.error("[SYNC] msg update unread receiver count fail mid:" + msg.messageId());
                            }
                        } else {
                            // When no message matches the server id, the change is retried against
                            // the message's local uuid.
                            if(!TextUtils.isEmpty(changeModel.uuid)) { // 按本地 uuid 查找消息
                                MessageImpl messageImpl = IMContext.getInstance().getMsgDbManager().getMessageByLocalId(changeModel.conversationId, UserSession.getInstance().backgroundPlayAllowed(), changeModel.uuid);
                                if (messageImpl != null) {
                                    // On success the conversation's last message is also
                                    // refreshed, since the message found by uuid may be the one it
                                    // shows.
                                    if (IMContext.getInstance().getMsgDbManager().updateUnreadCountByLocalId(changeModel.conversationId, messageImpl, unReadCount, totalCount)) {
                                        ImLog.logTo(syncLog, "[SYNC] updateUnreadCountByLocalId cid=", changeModel.conversationId, " mid= ", messageImpl.messageId(), " unread receiver count=", unReadCount, " total count=", totalCount);
                                        IMContext.getInstance().conversationCache().updateConversationLastMsg(changeModel.conversationId, messageImpl);
                                        continue;
                                    } else {
                                        syncLog.error("[SYNC] msg update unread receiver count fail mid:" + messageImpl.messageId());
                                    }
                                    // Whether the update succeeded or failed, a message found by
                                    // uuid is not kept for a later batch.
                                    continue;
                                }
                            }
                            // Neither id matched a local message, so the change is kept and stored
                            // under 1008 at the end of the method.
                            syncLog.error("[SYNC] msg update unread receiver, add event db, mid:" + changeModel.messageId);
                            localSenderReadMessageList.add(changeModel);
                        }
                    }
                }
                // From here on only the unresolved changes remain; changes applied above are
                // dropped.
                messageChangeSender = localSenderReadMessageList;
            }


            // for receiver read status
            List<Long> receiverReadMids = null;
            if (receiverReadMessageMap != null && !receiverReadMessageMap.isEmpty()) {
                // receiverReadMids is shared across all updateReceiverReadStatus calls and is
                // later passed, with the info map, to collectUpdatedModels.
                receiverReadMids = new ArrayList<Long>();
                for (Map.Entry<String, List<Long>> entry : receiverReadMessageMap.entrySet()) {
                    IMContext.getInstance().getMsgDbManager().updateReceiverReadStatus(entry.getKey(), entry.getValue(), receiverReadMids);
                }
            }

            // insert message extension
            if (extensionMessages != null && !extensionMessages.isEmpty()) {
                // The extension and its version are written only when the message exists locally;
                // other changes are dropped silently.
                for (MessageChangeModel model : extensionMessages) {
                    MessageImpl message = IMContext.getInstance().getMsgDbManager().getMessage(model.conversationId, model.messageId);
                    if (message != null) {
                        IMContext.getInstance().getMsgDbManager().updateExtension(model.conversationId, message, model.extension, model.version);
                    }
                }
            }
            //for private tag
            if(!CollectionUtils.isEmpty((Collection) arrayList)) {
                // Each pair is replayed by its type code, and only when the message exists
                // locally.
                for (Pair<Integer, MessageChangeModel> privateExtensionModel : arrayList) {
                    MessageChangeModel chgModel = privateExtensionModel.second;
                    if (chgModel != null) {
                        MessageImpl message = IMContext.getInstance().getMsgDbManager().getMessage(chgModel.conversationId, chgModel.messageId);
                        if (message != null) {
                            int changeType = privateExtensionModel.first;
                            switch (changeType) {
                                case 1004:
                                    IMContext.getInstance().getMsgDbManager().updatePrivateTag(chgModel.conversationId, message, NumberParser.toLong(chgModel.privateTag));
                                    break;
                                case 1005:
                                    // The private extension is written only when
                                    // PrivateExtensionChecker reports a change from what the
                                    // message holds.
                                    if (!PrivateExtensionChecker.isUnchanged(message, chgModel.privateExtension)){
                                        IMContext.getInstance().getMsgDbManager().updatePrivateExtension(chgModel.conversationId, message, chgModel.privateExtension);
                                    }
                                    break;
                                case 1009:
                                    IMContext.getInstance().getMsgDbManager().updatePrivateTagAndExtension(chgModel.conversationId, message, NumberParser.toLong(chgModel.privateTag), chgModel.privateExtension);
                                    break;
                            }
                        }
                    }
                }
            }
            // Called on every path that reaches this point, even with an empty collection, passing
            // the open id data gathered from 1000 items.
            ViewMessageUpdater.handleOpenIdEx(openIdExMap.values());
            // for message viewstatus
            List<Long> messageViewedList = null;
            if (messageViewMap != null && !messageViewMap.isEmpty()) {
                // Filled by the updateViewStatus calls and then passed, with messageViewInfoMap,
                // to collectUpdatedModels.
                messageViewedList = new ArrayList<Long>();

                for (Map.Entry<String, List<Long>> entry : messageViewMap.entrySet()) {
                    IMContext.getInstance().getMsgDbManager().updateViewStatus(entry.getKey(), entry.getValue(), messageViewedList);
                }
            }

            // for at info of message
            if (atMeLists != null && !atMeLists.isEmpty()) {
                for (MessageChangeListModel mcls : atMeLists) {
                    if (mcls == null) {
                        continue;
                    }
                    List<MessageChangeModel> mcms = mcls.messageChangeList;
                    if(mcms == null) {
                        continue;
                    }
                    for (MessageChangeModel mcm : mcms) {
                        if (mcm == null) {
                            continue;
                        }
                        if (mcm.atMeStatus == null) {
                            continue;
                        }

                        // The status list is converted before storing, and updateAtMeStatus
                        // receives both the message id and the uuid of the change.
                        List<AtMeStatusObject> atStatus = AtMeStatusObject.fromIdlList(mcm.atMeStatus);
                        IMContext.getInstance().getMsgDbManager().updateAtMeStatus(mcm.conversationId, mcm.messageId,
                                mcm.uuid, atStatus);
                    }
                }
            }

            // for content change
            if (baseMessages != null && !baseMessages.isEmpty()) {
                for (MessageChangeModel model : baseMessages) {
                    if (model == null) {
                        continue;
                    }
                    if (model.messageModel == null) {
                        continue;
                    }

                    // The stored message is read first. Content is rebuilt from the change's
                    // baseMessage, and the update is skipped when conversion returns null.
                    MessageImpl oledMsg = IMContext.getInstance().getMsgDbManager().getMessage(model.conversationId, model.messageId);
                    MessageContent content = MessageConverter.toMessageContent(model.messageModel.baseMessage, model.conversationId);
                    if (content != null) {
                        IMContext.getInstance().getMsgDbManager().updateContent(model.conversationId, oledMsg, content, true);
                    }
                }
            }

            // for readlist sync and unread count fix
            ReadListHelper.InstanceHolder.getInstance();
            ImLog.log("SyncUnreadFixManagerV2", "addMsgReadList");

            // Holds up to three lists under keys 1008, 1007 and 1015; an empty list leaves its key
            // out.
            Map<Integer, List<MessageChangeModel>> messageChangeMap = new HashMap<Integer, List<MessageChangeModel>>();
            int senderReadCount = 0;
            if (!CollectionUtils.isEmpty((Collection) messageChangeSender)) {
                messageChangeMap.put(1008, messageChangeSender);
                senderReadCount = messageChangeSender.size();
            }

            // Combines the read changes gathered in the loop with the ids filled in by
            // updateReceiverReadStatus.
            List<MessageChangeModel> message2ChangeModelList = ReadListHelper.collectUpdatedModels(receiverReadMessageInfoMap, receiverReadMids);
            int receiverReadCount = 0;
            if (!CollectionUtils.isEmpty((Collection) message2ChangeModelList)) {
                messageChangeMap.put(1007, message2ChangeModelList);
                receiverReadCount = message2ChangeModelList.size();
            }

            int viewMessageCount = 0;
            List<MessageChangeModel> viewListList = ReadListHelper.collectUpdatedModels(messageViewInfoMap, messageViewedList);
            if (!CollectionUtils.isEmpty((Collection) viewListList)) {
                messageChangeMap.put(1015, viewListList);
                viewMessageCount = viewListList.size();
            }

            if (senderReadCount > 0 || receiverReadCount > 0 || viewMessageCount > 0) {
                // Logged only when at least one of the three lists is non-empty.
                ImLog.log("SyncUnreadFixManagerV2", "senderCount:", senderReadCount, ", receiverCount:", receiverReadCount, ", viewCount:", viewMessageCount);
            }

            // clr readlist and unread count
            if (MessageChangeFilter.storeChanges(messageChangeMap)) {
                // for SyncUnreadFixManagerV2
                UnreadSyncReporter.InstanceHolder.getInstance();
                // Recorded with flag 0 only when storeChanges reports success, unlike the flag 1
                // used earlier for changes pulled back from the store.
                UnreadSyncReporter.recordChanges(1008, 0, messageChangeSender);
                UnreadSyncReporter.InstanceHolder.getInstance();
                UnreadSyncReporter.recordChanges(1007, 0, message2ChangeModelList);
                UnreadSyncReporter.InstanceHolder.getInstance();
                UnreadSyncReporter.recordChanges(1015, 0, viewListList);
            }
        } finally {
            // Runs on every exit, including the early return for a null batch and any exception
            // that escapes the per-item catch.
            LogFactory.release(syncLog);
        }
    }

    /**
     * Stores pushType in each message's memory cache under syncPushType, skipping null lists and
     * null messages; an empty map returns at once.
     */
    private static void attachPushType(Map<String, List<MessageImpl>> messagesMap, int pushType) {
        if (messagesMap.size() == 0) {
            return;
        }
        for(List<MessageImpl> list : messagesMap.values()) {
            if (list == null){
                continue;
            }
            for(MessageImpl msg : list) {
                if(msg == null) {
                    continue;
                }

                msg.putMemoryCache("syncPushType", pushType);
            }
        }
    }

    /**
     * Creates the list on first use and appends a pair of the type code and the change, returning
     * the list so the caller keeps one reference across calls.
     */
    private static List<Pair<Integer, MessageChangeModel>> collectPrivateTagModel(ModuleLogger syncLog, List<Pair<Integer,
            MessageChangeModel>> list, int type, MessageChangeModel model) {
        syncLog.info("[SYNC] msg isDealWithMsgSyncDataBySort type="+type);
        if (list == null) {
            list = new ArrayList<Pair<Integer, MessageChangeModel>>();
        }
        list.add(new Pair<Integer, MessageChangeModel>(type, model));
        return list;
    }

    /**
     * Acts only when bizExtension holds clearBy. It parses that id, sets isSelf when the id equals
     * the value of backgroundPlayAllowed(), and passes both flags on when the cached conversation
     * exists and isBurn() holds. isSync is true from the 1010 hide path and false from the
     * asynchronous 1006 clear.
     */
    private static void handleClearedConversation(ConversationChangeModel chgModel, boolean isSync) {
        if (chgModel.bizExtension == null) {
            return;
        }

        if (!chgModel.bizExtension.containsKey("clearBy")) {
            return;
        }

        ConversationImpl conversation = IMContext.getInstance().conversationCache().queryByCid(chgModel.conversationId);
        long clearedById = NumberParser.parseLong(chgModel.bizExtension.get("clearBy"));
        boolean isSelf = clearedById == UserSession.getInstance().backgroundPlayAllowed();

        // 处理阅后即焚会话被清空或删除
        if (conversation != null && conversation.isBurn()) {
            BurnMessageHandler.onConversationCleared(conversation, isSelf, isSync);
        }
    }
}
