/*
 * Fills a RecyclerView for a recorded live from three sources: older group messages of
 * conversation cid, paged comments of room liveUuid, and power messages pushed for that live.
 * Callers set cid, liveUuid, beforeTime, liveStartTime and viewFactory before init, which builds
 * the controller, registers the listeners, requests the conversation and loads the first comment
 * page; history starts only once the conversation arrives. Each source keeps its own loading and
 * no-more flags, and BottomScrollListener asks both for another page whenever the list comes to
 * rest at its end. The interaction settings gate everything: disableComment hides the list and
 * blocks loading, and a pushed settings update refills it. destroy undoes the listener
 * registrations.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.util.Log;

import com.alibaba.android.avbase.barrage.BarrageAdapter;
import com.alibaba.android.avbase.barrage.BarrageViewHolderFactory;
import com.alibaba.android.avbase.barrage.IBarrageData;
import com.alibaba.android.avbase.base.notify.IDataChangedListener;
import com.alibaba.android.avbase.idl.model.InteractCommentModel;
import com.alibaba.android.avbase.idl.model.ListCommentReqModel;
import com.alibaba.android.avbase.idl.model.ListCommentRspModel;
import com.alibaba.android.avbase.powermsg.msg.PowerMessage;
import com.alibaba.android.dingtalk.live.barrage.live.BarrageDataConverter;
import com.alibaba.android.dingtalk.live.barrage.live.IBarrageDegradeListener;
import com.alibaba.android.dingtalk.live.im.model.BarrageMessage;
import com.alibaba.android.dingtalk.livebase.model.LiveInteractionSettingObject;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.nio.charset.Charset;
import org.json.JSONException;
import org.json.JSONObject;

public final class RecordBarrageFrame {

    public final Context context;

    /**
     * Conversation id, used by init to fetch the conversation and passed to the history message
     * converter.
     */
    public String cid;

    public String liveUuid;
    /**
     * The first history request uses, as its cursor, a text message built for time beforeTime - 1.
     */
    public long beforeTime;
    /**
     * Lower bound when searching a history page for the message that cuts off this live; see
     * loadHistoryMessages.
     */
    public long liveStartTime;

    public RecyclerView recyclerView;
    public BarrageController controller;
    public IBarrageDegradeListener degradeListener;
    public RecyclerView.OnScrollListener scrollListener;

    public Conversation conversation;
    public BarrageDataConverter converter;

    /**
     * loadingHistory prevents overlapping history requests; once noMoreHistory is set, it is not
     * cleared within this class.
     */
    public boolean loadingHistory;
    public boolean noMoreHistory;

    /**
     * Cursor for the next history page; null until the first request builds one.
     */
    Message oldestMessage;
    boolean noMoreComments;
    boolean loadingComments;

    /**
     * Paging key for comments: the commentTimeMillis of the last comment in the previous response,
     * 0 before the first page.
     */
    public long loadMoreId;

    /**
     * null means no restriction, because addBarrages, loadHistoryMessages and loadCommentList
     * check the flags only when settings are non-null.
     */
    LiveInteractionSettingObject settings; // 配置信息
    final DDCallback<LiveInteractionSettingObject> settingsCallback; // settings回调

    public IDataChangedListener<PowerMessage> powerMessageListener;
    public BarrageViewHolderFactory.IViewFactory viewFactory;

    InteractCommentModel topComment;//置顶评论
    IBarrageData topBarrage;//置顶评论对应的弹幕

    /**
     * Ids of comments already added, so overlapping pages do not add the same comment twice.
     */
    final HashSet<Long> shownCommentIds = new HashSet<Long>();

    public RecordBarrageFrame(Context context, LiveInteractionSettingObject settings, DDCallback<LiveInteractionSettingObject> callback) {
        this.context = context;
        this.settings = settings;
        this.settingsCallback = callback;
    }

    /**
     * Shows the comments in the list: history of the group conversation cid and comments of the live liveUuid, more
     * as the list stops at its end, and the live's power messages as they come.
     */
    public final void init(RecyclerView recyclerView) {
        // viewFactory is read only here, so setting it later has no effect. The list's visibility
        // follows disableComment from the initial settings.
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        controller = new BarrageController(recyclerView);
        if (viewFactory != null) {
            controller.setViewFactory(viewFactory);
        }
        BarrageUtils.setupCopyToClipboard(controller, context);
        converter = new BarrageDataConverter(new BarrageUpdateListener(this));
        scrollListener = new BottomScrollListener(this);
        recyclerView.addOnScrollListener(scrollListener);
        if (settings != null) {
            recyclerView.setVisibility(settings.disableComment ? View.GONE : View.VISIBLE);
        }
        powerMessageListener = new PowerMessageListener(this);
        DataChangeHub.INSTANCE.addListener(powerMessageListener);
        IMEngine.getIMService(ConversationService.class).getConversation(new ConversationCallback(this), cid);
        loadCommentList();
    }

    /**
     * Unregisters the power-message and scroll listeners; requests already in flight can still add
     * items when they return.
     */
    public final void destroy() {
        DataChangeHub.INSTANCE.removeListener(powerMessageListener);
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    public final void addLiveMessages(List<BarrageMessage> barrageMessages) {
        // Converts IM barrage messages into list items and adds them; an empty list, or a frame
        // whose init has not run, does nothing.
        if (CollectionUtils.isEmpty(barrageMessages) || controller == null || converter == null) {
            return;
        }
        this.addBarrages(converter.convert(barrageMessages));
    }

    public final void addBarrages(List<IBarrageData> data) {
        // Adding is skipped entirely while comments are disabled. This single check covers both
        // history pages and pushed text barrages.
        if (this.settings == null || !this.settings.disableComment) {
            if (this.controller != null) {

                this.controller.addItems(data);
            }
        }
    }

    /**
     * Called when the conversation arrives, when the list rests at its end, and after a settings
     * push. It exits early without a conversation, when comments or group sync are disabled, while
     * a request is pending, or once history is exhausted.
     */
    final void loadHistoryMessages() {
        if (conversation == null) {
            return;
        }
        if (settings != null && (settings.disableComment || settings.disableSyncGroupMsg)) {
            return;
        }
        if (noMoreHistory || loadingHistory) {
            return;
        }
        loadingHistory = true;
        if (oldestMessage == null) {
            oldestMessage = IMEngine.getIMService(MessageBuilder.class).buildTextMessage("", beforeTime - 1);
        }

        final Callback callback = DDUtils.wrapCallback(new Callback() {
            @Override
            public final void onSuccess(Object objects) {
                List<Message> messages = (List<Message>) objects;
                if (messages != null) {
                    // Reversed in place, so both the filtering below and the items added to the
                    // list follow the reverse of the received order.
                    Collections.reverse(messages);
                }

                if (messages != null && !messages.isEmpty()) {
                    // The cursor becomes the message with the largest createdAt seen so far,
                    // comparing this page against the previous cursor.
                    for (Message message : messages) {
                        if (message != null) {
                            if (oldestMessage == null) {
                                oldestMessage = message;
                            } else if (message.createdAt() > oldestMessage.createdAt()) {
                                oldestMessage = message;
                            }
                        }
                    }
                }

                // drop live-start messages of this live and messages after its end
                int invalidMsgDistinctCount = 0;
                if (messages != null) {
                    // The cut-off is the latest liveState "3" message at or after liveStartTime
                    // that belongs to this live or carries no liveUuid. Without one, nothing is cut.
                    long liveEndTime = liveStartTime;
                    // Example: liveStartTime 1000 and liveState "3" messages of this live at 1500
                    // and 2500 give a cut-off of 2500. A message at 3000 is then dropped, while
                    // one at exactly 2500 stays.
                    boolean liveEndFound = false;
                    if (!messages.isEmpty()) {
                        for (Message message : messages) {
                            if (message != null && message.extension() != null && message.createdAt() >= liveEndTime) {
                                String liveState = (String) message.extension().get("liveState");
                                String msgLiveUuid = (String) message.extension().get("liveUuid");
                                if (TextUtils.equals(liveState, "3")
                                        && (TextUtils.isEmpty(msgLiveUuid) || TextUtils.equals(msgLiveUuid, liveUuid))) {
                                    liveEndTime = message.createdAt();
                                    liveEndFound = true;
                                }
                            }
                        }
                    }
                    Iterator<Message> iterator = messages.iterator();
                    while (iterator.hasNext()) {
                        Message message = iterator.next();
                        if (message == null) {
                            continue;
                        }
                        boolean isLiveStartMsg = false;
                        if (message.extension() != null) {
                            String liveState = (String) message.extension().get("liveState");
                            String msgLiveUuid = (String) message.extension().get("liveUuid");
                            isLiveStartMsg = TextUtils.equals(liveState, "1")
                                    && (TextUtils.isEmpty(msgLiveUuid) || TextUtils.equals(msgLiveUuid, liveUuid));
                        }
                        // Only these removals are counted; they lower the noMoreHistory threshold
                        // below, while messages dropped after the end are not counted.
                        if (isLiveStartMsg) {
                            iterator.remove();
                            invalidMsgDistinctCount++;
                            continue;
                        }
                        if (liveEndFound && message.createdAt() > liveEndTime) {
                            iterator.remove();
                        }
                    }
                }
                int listCount = messages == null ? 0 : messages.size();
                // A page counts as the last when it holds fewer than 20 minus the removed start
                // messages, or once the list already has 500 items. Example: 20 received with 2
                // start messages removed leaves 18, which is not below 18, so paging continues.
                noMoreHistory = listCount < 20 - invalidMsgDistinctCount || (controller != null && controller.adapter.getItemCount() >= 500);
                // Cleared here on success, and in onException on failure, so the next idle scroll
                // at the end can request again.
                loadingHistory = false;

                // The filtered page goes through addLiveMessages and addBarrages, so
                // disableComment still applies to it.
                addLiveMessages(BarrageMessageConverter.convert(cid, null, messages));
            }

            @Override
            public final void onException(String errorCode, String reason) {
                LiveLogger.log("listRpcMessages failed, code=", errorCode, ", reason=", reason);
                // Only the flag is reset and the cursor is unchanged, so the next attempt repeats
                // the same request.
                loadingHistory = false;
            }

            @Override
            public final void onProgress(Object o, int i) {
            }

        }, Callback.class, context);


        // Asks for 20 messages relative to the cursor; noMoreHistory compares against this same
        // page size of 20.
        conversation.listRpcMessages(oldestMessage, 20, true, callback);

    }

    public final void loadCommentList() {

        // Comment loading is refused while disableComment is set, and requests never overlap.
        if (settings != null && settings.disableComment) {
            return;
        }

        if (noMoreComments || loadingComments) {
            return;
        }

        loadingComments = true;
        ListCommentReqModel req = new ListCommentReqModel();

        req.roomId = liveUuid;
        req.count = 20;
        // loadMoreId is sent as text, which is "0" on the first call.
        req.loadMoreId = String.valueOf(loadMoreId);
        req.sortType = 0;

        LiveLogger.log("RecordBarrageFrame-loadCommentList: roomId = ", liveUuid, "; loadMoreId = ", loadMoreId);

        CommentApi.listComments(req, new Callback() {
            @Override
            public final void onSuccess(Object o) {
                ListCommentRspModel rsp = (ListCommentRspModel) o;

                // Reset before any early return below, so the next request can run.
                loadingComments = false;

                // A null response only clears the loading flag; paging is not marked finished.
                if (rsp != null) {

                    // filter top comment
                    if (AbTestConfig.isNewBarrageEnabled() && rsp.topComment != null && !CollectionUtils.isEmpty(rsp.topComment.topCommentList)) {
                        // Only the first pinned comment in the response is used.
                        InteractCommentModel tempTopComment = rsp.topComment.topCommentList.get(0);
                        // The pinned comment is inserted at 0 only when its id differs from the
                        // one shown, or none is shown yet.
                        if (tempTopComment != null && (topComment == null || tempTopComment.commentId == null
                                || topComment.commentId == null
                                || tempTopComment.commentId.longValue() != topComment.commentId.longValue())
                                && controller != null) {
                            topComment = tempTopComment;
                            topBarrage = BarrageDataFactory.createTopBarrage(topComment,
                                    AppContextHolder.getString(R.string.and_sticky),
                                    AppContextHolder.getDrawable(R.drawable.bg_top_barrage));
                            // The pinned item goes to the top of the list, which smoothly scrolls
                            // there once the item is in.
                            controller.insertItem(topBarrage, 0, new BarrageAdapter.DataOperateCallBack() {
                                @Override
                                public void onAddComplete() {
                                    recyclerView.smoothScrollToPosition(0);
                                }
                            });
                        }
                    }

                    if (!CollectionUtils.isEmpty(rsp.commentList)) {
                        List<InteractCommentModel> actualList = new ArrayList<InteractCommentModel>();
                        for (InteractCommentModel model : rsp.commentList) {
                            // Comments whose id was already shown are skipped; the set keeps
                            // growing for the frame's lifetime.
                            if (!shownCommentIds.contains(model.commentId)) {
                                shownCommentIds.add(model.commentId);
                                actualList.add(model);
                            }
                        }
                        if (!CollectionUtils.isEmpty(actualList)) {
                            if (controller != null) {
                                List<IBarrageData> barrageData = CommentDataConverter.convert(actualList);
                                controller.addItems(barrageData);
                            }
                            // The key comes from the last entry of the raw response, duplicates
                            // included, so the next page moves past this one even when part of it
                            // was filtered out.
                            InteractCommentModel lastBarrage = rsp.commentList.get(rsp.commentList.size() - 1);
                            loadMoreId = lastBarrage.commentTimeMillis;
                            // Returning here is the only way paging stays open. A response with no
                            // comments, or only already shown ones, falls through to
                            // noMoreComments = true; for example, a page of 20 that are all in
                            // shownCommentIds adds nothing and stops paging.
                            return;
                        }
                    }
                    noMoreComments = true;

                }

            }

            @Override
            public final void onException(String s, String s1) {
                // A failed request leaves noMoreComments unset, so the next idle scroll at the end
                // retries with the same loadMoreId.
                loadingComments = false;
                LiveLogger.log("RecordBarrageFrame-onException: s=", s, "; s1=", s1);

            }

            @Override
            public final void onProgress(Object o, int i) {
            }
        });

    }

    /**
     * Handed to the converter so it can refresh an item already in the list: the item's index is
     * looked up by id and that slot is replaced.
     */
    public static final class BarrageUpdateListener implements BarrageDataConverter.IUpdateItemListener {
        final RecordBarrageFrame frame;

        public BarrageUpdateListener(RecordBarrageFrame frame) {
            this.frame = frame;
        }

        @Override
        public final void onUpdateItem(IBarrageData barrageData) {
            if (frame.controller != null) {
                int index = frame.controller.indexOf(barrageData.getId());
                frame.controller.updateItem(index, barrageData);
            }
        }
    }

    /**
     * When scrolling stops and the list cannot move further down, both sources load another page;
     * their loading flags keep repeated idle events from stacking requests.
     */
    public static final class BottomScrollListener extends RecyclerView.OnScrollListener {
        final RecordBarrageFrame frame;

        public BottomScrollListener(RecordBarrageFrame frame) {
            this.frame = frame;
        }

        @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    // idle and move to bottom
                    if (!recyclerView.canScrollVertically(1)) {
                        frame.loadHistoryMessages();
                        frame.loadCommentList();
                    }
                    break;
            }
        }
    }

    public static final class ConversationCallback implements Callback {
        final RecordBarrageFrame frame;

        public ConversationCallback(RecordBarrageFrame frame) {
            this.frame = frame;
        }

        /**
         * The conversation arrives asynchronously, and history loading becomes possible only from
         * this point. On failure the error is just logged and conversation stays null, so history
         * does not load.
         */
        @Override
        public final void onSuccess(Object object) {
            frame.conversation = (Conversation) object;
            frame.loadHistoryMessages();
        }

        @Override
        public final void onException(String errorCode, String reason) {
            AvLog.log("live", null, StringUtils2.concat("getConversation failed, errorCode=", errorCode, ", reason=" + reason));
        }

        @Override
        public final void onProgress(Object object, int progress) {

        }
    }

    public static final class PowerMessageListener implements IDataChangedListener<PowerMessage> {
        final RecordBarrageFrame frame;

        public PowerMessageListener(RecordBarrageFrame frame) {
            this.frame = frame;
        }

        /**
         * Ignores null messages and those whose topic is not this live's liveUuid, then dispatches
         * on the message type.
         */
        @Override
        public final void onDataChanged(PowerMessage obj) {
            PowerMessage pm = obj;

            if (pm == null || !TextUtils.equals(pm.topic, frame.liveUuid)) {
                LiveLogger.log("RecordBarrageFrame-onDataChange: pms invalid");
                return;
            }

            if (pm != null) {
                switch (pm.type) {
                    case 20022:
                        // The payload is JSON with nick, content, commentTime and fromUserId.
                        // Comments sent by the current user are skipped; others become a text item
                        // through addBarrages.
                        String message = new String(pm.data, Charset.defaultCharset());
                        try {
                            JSONObject json = new JSONObject(message);
                            String nick = json.optString("nick");
                            String content = json.optString("content");
                            long commentTime = json.optLong("commentTime");
                            long fromUserId = json.optLong("fromUserId");

                            if (AccountManager.getInstance().getCurrentUid() == fromUserId) {
                                LiveLogger.log("RecordBarrageFrame-handlePowerMessage: self");
                                return;
                            }

                            frame.addBarrages(Collections.singletonList(BarrageDataFactory.createTextBarrage(nick, content, commentTime)));

                        } catch (Throwable throwable) {
                            LiveLogger.log("jsonObject e: ", Log.getStackTraceString(throwable));
                        }

                        break;
                    case 20050:

                        try {
                            JSONObject json = new JSONObject(new String(pm.data));
                            // A missing enableBarrage key counts as true, and the degrade listener
                            // receives its inverse.
                            boolean enableBarrage = json.optBoolean("enableBarrage", true);
                            if (frame.degradeListener != null) {
                                frame.degradeListener.onBarrageDegrade(!enableBarrage);
                            }

                        } catch (JSONException e) {
                            LiveLogger.log("barrage config exception");
                        }
                        break;

                    case 20021:
                        // The pushed settings replace the current ones, are passed to the settings
                        // callback and set the list's visibility.
                        frame.settings = ModelConverter.toInteractionSetting(pm.data);
                        if (frame.settings != null) {
                            if (frame.settingsCallback != null) {
                                frame.settingsCallback.onSuccess(frame.settings);
                            }
                            if (frame.recyclerView != null) {
                                frame.recyclerView.setVisibility(frame.settings.disableComment ? View.GONE : View.VISIBLE);
                            }
                            // When comments are allowed, the list is emptied and refilled: history
                            // only if group sync is on, comments every time.
                            if (!frame.settings.disableComment && frame.controller != null) {
                                frame.controller.clear();
                                if (!frame.settings.disableSyncGroupMsg) {
                                    frame.loadHistoryMessages();
                                }
                                frame.loadCommentList();
                            }
                        }
                        break;
                }
            }
        }
    }
}
