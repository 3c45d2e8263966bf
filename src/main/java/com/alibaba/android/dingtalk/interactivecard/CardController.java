/*
 * Keeps one controller per business type, tracking the card requests and widgets it creates and
 * pushing data changes from a CardDataSource into those widgets. createCard records each request
 * under its instance id and the caller's unique id, and for aggregation requests also under each
 * child id. It then builds a mini widget, binds card info and registers the widget. The change
 * listener, registered in the constructor, maps changed card ids (including child ids of
 * aggregation cards) back to matching widgets and updates them. It also drives a TaskLooper for
 * dynamic-data tasks that runs only between resume and pause; disposeAllCards or disposeByBizType
 * tears it all down.
 */
package com.alibaba.android.dingtalk.interactivecard;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.dingtalk.interactivecard.datacenter.LooperTask;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.AggregationCardRequestObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;
import com.alibaba.doraemon.utils.Preconditions;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.lightapp.runtime.miniapp.IMiniWidget;
import com.alibaba.wukong.WKManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.CardDataCenter;
import unnamed.CardCache;
import unnamed.CardFlags;
import unnamed.CardLog;
import unnamed.CardWidget;
import unnamed.CardWidgetParam;
import unnamed.CollectionUtils;
import unnamed.ErrorReport;
import unnamed.ErrorReporter;
import unnamed.ForceRefreshListener;
import unnamed.NumberParser;
import unnamed.PreLoadCallback;
import unnamed.TaskLooper;

/**
 * 互动卡片控制器
 */
public final class CardController {

    private static final String TAG = "CardController";

    /**
     * One controller per bizType, shared across callers; an entry is removed only by
     * disposeByBizType.
     */
    private static final ConcurrentHashMap<String, CardController> instances = new ConcurrentHashMap<>();

    /**
     * Only used in log output here.
     */
    private final String bizType;

    // --- card data ---

    /**
     * 所有Card请求，cardInstanceId -> CardRequestObject
     */
    private final Map<Long, CardRequestObject> cardRequestsById = new ConcurrentHashMap<>();
    /**
     * 聚合类型Card请求，子请求的cardInstanceId -> AggregationCardRequestObject
     */
    public final Map<Long, AggregationCardRequestObject> aggregationCardsById = new ConcurrentHashMap<>();
    
    /**
     * A concurrent key set, so listener callbacks and the looper can iterate it while widgets are
     * added or the set is cleared without throwing.
     */
    private final Set<CardWidget> cardWidgets = Collections.newSetFromMap(
            new ConcurrentHashMap<CardWidget, Boolean>());

    /**
     * Keyed by the widget's uniqueId (the callback key), so getCardInstanceId can turn a callback
     * key back into a card instance id.
     */
    public final Map<String, CardRequestObject> cardRequestsByUniqueId = new ConcurrentHashMap<>();

    /**
     * Replace through setDataSource rather than by direct assignment, so the change listener moves
     * to the new source.
     */
    public CardDataSource dataSource;

    /**
     * Created lazily when the dynamic-data task list becomes non-empty and null otherwise; it only
     * ticks while resumed is true.
     */
    private TaskLooper looper;
    /**
     * Replaced wholesale on each task-list change; the looper's runnable reads this field on every
     * tick, so a new list takes effect without rebuilding the looper.
     */
    private Collection<LooperTask> looperTasks;

    /**
     * Decides whether a freshly created looper starts at once; toggled only by resume and pause.
     */
    private boolean resumed;

    // 传给每个新建CardWidget的自动刷新开关，默认为true
    public boolean autoRefresh = true;

    /**
     * Registers the listener with the shared CardDataCenter right away, so the new controller
     * receives changes before any card is created.
     */
    private CardController(String bizType) {
        this.bizType = bizType;
        this.dataSource = CardDataCenter.getInstance();
        this.dataSource.registerListener(this.cardChangeListener);
    }

    /**
     * 强制刷新卡片
     */
    public static void forceRefreshCards() {
        CardDataCenter.getInstance().forceRefresh();
        // After asking the shared data center to refresh, a ForceRefreshListener is also
        // registered with WKManager on every call.
        WKManager.registerListener(new ForceRefreshListener("ForceRefreshCard"));
    }

    /**
     * Empty or null bizType is rejected with IllegalArgumentException rather than returning a
     * controller.
     */
    public static CardController getInstance(String bizType) {
        if (TextUtils.isEmpty(bizType)) {
            throw new IllegalArgumentException("bizType is null or empty");
        }

        CardController instance = instances.get(bizType);
        if (instance == null) {
            CardLog.log(TAG, "create CardController. bizType=", bizType);
            instance = new CardController(bizType);
            // putIfAbsent settles a creation race: if another thread stored a controller first,
            // that one is returned and the one built here is dropped.
            CardController oldInstance = instances.putIfAbsent(bizType, instance);
            if (oldInstance != null) {
                instance = oldInstance;
            }
        }

        return instance;
    }

    public final CardInfo getCardInfo(CardRequestObject requestObject) {
        return dataSource.getCardInfo(requestObject);
    }

    public final void setDataSource(CardDataSource dataSource) {
        // The listener is unregistered from the old source before the swap; otherwise the old
        // source would keep delivering changes to this controller.
        this.dataSource.unregisterListener(this.cardChangeListener);
        this.dataSource = dataSource;
        this.dataSource.registerListener(this.cardChangeListener);
    }

    /**
     * A second request with the same instance id or the same callkey overwrites the earlier entry
     * in the respective map.
     */
    public final void putCardRequest(String callkey, CardRequestObject request) {
        cardRequestsById.put(request.cardInstanceId, request);
        cardRequestsByUniqueId.put(callkey, request);
    }

    /**
     * Returns null when the key was never registered or the controller has been disposed.
     */
    public final Long getCardInstanceId(String backKey) {
        CardRequestObject request = cardRequestsByUniqueId.get(backKey);
        if (request != null) {
            return request.cardInstanceId;
        }
        return null;
    }

    /**
     * 创建卡片，创建失败时上报错误并返回null
     */
    public final CardWidget createCard(Context context, CardRequestObject reqObject,
                                       CardWidgetParam cardWidgetParam, CardEventListener cardEventListener) {

        Preconditions.checkNotNull(context, "context is null");
        Preconditions.checkNotNull(reqObject, "reqObject is null");
        Preconditions.checkNotNull(cardWidgetParam, "cardWidgetParam is null");
        Preconditions.checkArgument(cardWidgetParam.uniqueId != null, "cardWidgetParam's uniqueId is null");

        CardLog.log(TAG, "[createCard]reqObject=", reqObject.toString(), " cardWidgetParam=", cardWidgetParam.toString());

        // Recorded before the widget is built, so the request stays tracked even when creation
        // fails and null is returned.
        putCardRequest(cardWidgetParam.uniqueId, reqObject);

        if (reqObject instanceof AggregationCardRequestObject) {
            AggregationCardRequestObject aggregationCardRequestObject = (AggregationCardRequestObject) reqObject;
            if (null != aggregationCardRequestObject.cardRequestObjectList) {
                for (CardRequestObject obj : aggregationCardRequestObject.cardRequestObjectList) {
                    if (null != obj) {
                        // Each non-null child id points at the parent request, which lets the
                        // change listener redirect a child's update to the parent widget.
                        aggregationCardsById.put(obj.cardInstanceId, aggregationCardRequestObject);
                    }
                }
            }
        }

        // When the data source has nothing yet, any info carried on the request itself is used
        // instead.
        CardInfo cardInfo = dataSource.getCardInfo(reqObject);
        if (cardInfo != null) {
            CardLog.log(TAG, "[createCard.cardInfo]cardId=", String.valueOf(cardInfo.getCardId()),
                    " info.appId=", cardInfo.getAppId(reqObject.platform), " info.widgetName=", cardInfo.getWidgetName(reqObject.platform));
        } else {
            CardLog.log(TAG, "[createCard.cardInfo]cardInfo=null");
            // cardRequestObject 可能带着属性
            cardInfo = reqObject.mCardInfo;
        }

        IMiniWidget miniWidget;
        // Dx render mode passes a Bundle whose renderMode is "dx" to the runtime; other modes use
        // the plain factory call.
        if (CardFlags.isDxRender(cardWidgetParam)) {
            Bundle extra = new Bundle();
            extra.putString("renderMode", "dx");
            miniWidget = LightAppRuntimeReverseInterface.getInterfaceImpl().getMiniWidgetInstance(context, extra);
        } else {
            miniWidget = LightAppRuntimeReverseInterface.getInterfaceImpl().getMiniWidgetInstance(context);
        }

        CardWidget cardWidget;
        // A null mini widget leaves cardWidget null, which leads to the error report below.
        if (miniWidget == null) {
            cardWidget = null;
        } else {
            cardWidget = new CardWidget(miniWidget, this, cardEventListener);
            cardWidget.debugEnabled = CardLog.isDebug();
            if (cardInfo != null) {
                cardWidget.bindCardInfo(cardInfo, cardWidgetParam);
            } else {
                // With no info available, the widget is bound with null and then refreshed so it
                // fetches its own data.
                cardWidget.bindCardInfo(null, cardWidgetParam);
                cardWidget.refresh();       // 主动刷新卡片数据
            }
        }

        // Reports code 2201 with the instance id, size and uniqueId as params, then returns null;
        // the request registered above is left in place.
        if (cardWidget == null) {
            // 上报一个错误
            long cardId = reqObject.cardInstanceId;
            Map<String, String> params = new HashMap<>(8);
            params.put("cardId", String.valueOf(cardId));
            params.put("width", String.valueOf(cardWidgetParam.width));
            params.put("height", String.valueOf(cardWidgetParam.height));
            params.put("uniqueId", cardWidgetParam.uniqueId);

            ErrorReport event = new ErrorReport();
            event.params = params;
            event.module = "interactivecard";
            event.code = 2201;
            event.message = "CardController创建卡片失败";
            ErrorReporter.getInstance().report(event);
            return null;
        }
        // These fields are set after binding, and the widget joins cardWidgets last; the listener
        // matches widgets by cardId, so updates reach it only from this point.
        cardWidget.requestObject = reqObject;
        cardWidget.cardId = reqObject.cardInstanceId;
        cardWidget.cardWidgetParam = cardWidgetParam;
        cardWidget.autoRefresh = this.autoRefresh;
        this.cardWidgets.add(cardWidget);
        return cardWidget;
    }

    /**
     * The controller is removed from the map before disposal, so a later getInstance with this
     * bizType builds a fresh one; an unknown bizType does nothing.
     */
    public static void disposeByBizType(String bizType) {
        if (TextUtils.isEmpty(bizType)) {
            throw new IllegalArgumentException("bizType is null or empty");
        }

        CardController controller = instances.remove(bizType);
        if (controller != null) {
            controller.disposeAllCards();
        }
    }

    /**
     * 把所有的CardWidget全部销毁、dispose
     */
    public final void disposeAllCards() {
        CardLog.log(TAG, "[disposeAllCard] bizType=", this.bizType);
        // Unregistering first stops change callbacks from arriving while the maps and widgets are
        // being torn down.
        this.dataSource.unregisterListener(this.cardChangeListener);
        if (looper != null) {
            looper.stop();
            looper = null;
        }
        // Both the directly tracked ids and the aggregation child ids are disposed in the data
        // source, each from a snapshot list of the keys.
        this.dataSource.disposeCardById(new ArrayList<>(cardRequestsById.keySet()));
        this.dataSource.disposeCardById(new ArrayList<>(aggregationCardsById.keySet()));
        for (CardWidget cardWidget : this.cardWidgets) {
            IMiniWidget miniWidget = cardWidget.miniWidget;
            if (miniWidget != null) {
                miniWidget.destroy();
            }
            // Drops any pending message with what value 1 from the widget's handler after its mini
            // widget is destroyed.
            cardWidget.handler.removeMessages(1);
        }
        
        if (CardFlags.isLocalDataEnabled()) {
            CardDataCenter cardCenter = CardDataCenter.getInstance();
            DDStringBuilder logBuilder = DDStringBuilderProxy.getDDStringBuilder();
            logBuilder.append("remove local data: ");
            for (Long cardId : cardRequestsById.keySet()) {
                // 清除本地数据
                String removed = cardCenter.localDataMap.remove(NumberParser.toLong(cardId, 0L));
                logBuilder.append("[cardId, ").append(cardId).append(" remove status: ").append(removed != null ? "success]" : "fail]");
            }
            CardLog.log(TAG, logBuilder.toString());
        }

        // Maps are cleared only after the local-data loop, since that loop reads
        // cardRequestsById's keys.
        this.cardRequestsById.clear();
        this.aggregationCardsById.clear();
        this.cardRequestsByUniqueId.clear();
        this.cardWidgets.clear();
    }

    private final CardChangeListenerV3 cardChangeListener = new CardChangeListenerV3() {
        @Override
        public final void onCardListChanged(List<CardInfo> cardList) {
            // A null or empty list is ignored.
            if (cardList == null || cardList.isEmpty()) {
                return;
            }

            // First pass builds id-to-info and id-to-request maps for ids this controller tracks.
            // An aggregation child id is rewritten to its parent's instance id, and the parent's
            // info is fetched once per parent. For example, if children 11 and 12 of parent 10
            // both change, key 10 is filled once, through getCardInfo on the aggregation request.
            LongSparseArray<CardInfo> cardInfos = new LongSparseArray<>();
            LongSparseArray<CardRequestObject> cardRequestObjects = new LongSparseArray<>();

            for (CardInfo info : cardList) {
                if (info == null) {
                    continue;
                }

                long cardId = info.getCardId();
                // 打开的是一个聚合类型
                AggregationCardRequestObject aggregationCardRequestObject = aggregationCardsById.get(cardId);
                if (aggregationCardRequestObject != null) {
                    long questionId = aggregationCardRequestObject.cardInstanceId;
                    if (cardInfos.indexOfKey(questionId) < 0) {
                        cardInfos.put(questionId, dataSource.getCardInfo(aggregationCardRequestObject));
                    }
                    // 还原聚合卡片中对应的cardRequestObject
                    cardRequestObjects.put(questionId, aggregationCardRequestObject.getCardRequestObject(questionId));
                    continue;
                }

                // Ids that are neither aggregation children nor tracked requests are skipped.
                if (cardRequestsById.containsKey(cardId)) {
                    cardInfos.put(cardId, info);
                    cardRequestObjects.put(cardId, cardRequestsById.get(cardId));
                }
            }

            // In this branch the maps from the first pass are not used. Widgets are matched
            // directly against each info's id, and each match re-reads its info from the data
            // source using the widget's own request.
            if (CardFlags.useFreshCardInfo()) {
                // 使用DataCenter中最新的数据
                for (CardInfo info : cardList) {
                    if (info == null) {
                        continue;
                    }
                    for (CardWidget cardWidget : cardWidgets) {
                        if (cardWidget.cardId == info.getCardId()) {
                            cardWidget.updateWithRequest(cardWidget.requestObject, dataSource.getCardInfo(cardWidget.requestObject));
                        }
                    }
                }
            } else {
                // Otherwise each widget looks up its own cardId in the collected maps and updates
                // either through its request or through its id, depending on the flag.
                for (CardWidget cardWidget : cardWidgets) {
                    CardInfo info = cardInfos.get(cardWidget.cardId);
                    if (info != null) {
                        if (CardFlags.preferRequestUpdate()) {
                            cardWidget.updateWithRequest(cardRequestObjects.get(cardWidget.cardId), info);
                        } else {
                            cardWidget.updateWithCardId(cardWidget.cardId, info);
                        }
                    }
                }
            }
        }

        @Override
        public final void onCardChanged(CardInfo cardInfo) {
            if (cardInfo == null) {
                return;
            }

            // Same redirection as the list case: an aggregation child id becomes the parent's id,
            // and the parent's info is fetched from the data source.
            long cardId = cardInfo.getCardId();
            CardRequestObject requestObject = null;
            AggregationCardRequestObject aggregationCardRequestObject = aggregationCardsById.get(cardId);

            // 打开的是一个聚合类型
            if (aggregationCardRequestObject != null) {
                cardId = aggregationCardRequestObject.cardInstanceId;
                cardInfo = dataSource.getCardInfo(aggregationCardRequestObject);
                // 还原聚合卡片中对应的cardRequestObject
                requestObject = aggregationCardRequestObject.getCardRequestObject(cardId);
            } else if (!cardRequestsById.containsKey(cardId)) {
                // Changes for ids this controller does not track are dropped.
                return;
            }

            if (requestObject == null) {
                // For non-aggregation cards the request comes from the id map; an aggregation
                // request found above is kept.
                requestObject = cardRequestsById.get(cardId);
            }

            CardLog.log(TAG, "[onCardListChanged]cardInfo=", cardInfo.toString());
            for (CardWidget cardWidget : cardWidgets) {
                if (cardWidget.cardId == cardId) {
                    CardInfo tmpCardInfo = cardInfo;
                    if (CardFlags.useFreshCardInfo()) {
                        // With the flag on, each matching widget re-reads its info through its own
                        // request instead of using the delivered one.
                        tmpCardInfo = dataSource.getCardInfo(cardWidget.requestObject);
                    }
                    if (CardFlags.preferRequestUpdate()) {
                        cardWidget.updateWithRequest(requestObject, tmpCardInfo);
                    } else {
                        cardWidget.updateWithCardId(cardId, tmpCardInfo);
                    }
                }
            }
        }
        
        @Override
        public final void onDynamicDataChange(String key, long cardId) {
            for (CardWidget cardWidget : cardWidgets) {
                // Widgets are matched by unique key rather than by card id.
                if (key.equals(cardWidget.getUniqueKey())) {
                    cardWidget.updateWithRequest(cardWidget.requestObject, dataSource.getCardInfo(cardWidget.requestObject));
                }
            }
        }

        @Override
        public final void onDynamicDataLooperTaskListChange(Collection<LooperTask> tasks) {
            CardController.this.looperTasks = tasks;

            // A non-empty list creates the looper once and reuses it after that; a null or empty
            // list stops and discards it.
            if (tasks != null && tasks.size() > 0) {
                if (looper == null) {
                    looper = new TaskLooper(new Runnable() {
                        @Override
                        public void run() {
                            for (LooperTask task : looperTasks) {
                            
                                String uniqueKey = task.getUniqueKey();
                                Set<CardWidget> cardWidgets = CardController.this.cardWidgets;
                                if (CardLog.isDebug()) {
                                    Log.e(
                                        TAG, 
                                        "findCardWidget: uniqueKey = " + uniqueKey + ",size = " + cardWidgets.size());
                                }
                                List<CardWidget> cardWidgetsForKey = new ArrayList<>();
                                for (CardWidget widget : cardWidgets) {
                                    if (uniqueKey.equals(widget.getUniqueKey())) {
                                        cardWidgetsForKey.add(widget);
                                    }
                                }
                                // A task runs only when it allows running and at least one widget
                                // with the same unique key has needsRun set; a key with no widgets
                                // is skipped.
                                if (task.isAllowRun() && anyWidgetNeedsRun(cardWidgetsForKey)) {
                                    task.run();
                                }
                            }
                        }
                    });
                    // When not resumed, the looper is left stopped and resume() starts it later.
                    if (resumed) {
                        looper.start();
                    }
                }
            } else if (looper != null) {
                looper.stop();
                looper = null;
            }
        }
    };

    // util
    public static boolean isReady() {
        return CardDataCenter.getInstance().isReady();
    }

    // 清除之前的卡片数据
    public static void clearAllCards() {
        // Clears the shared data center and the shared card cache; the per-controller maps and
        // widgets are untouched.
        CardDataCenter.getInstance().clearCard();
        CardCache.Companion.shared().items.clear();
    }

    /**
     * 预加载卡片
     */
    public static void preLoadCards2(List<CardRequestObject> requestObjectList, PreLoadCallback callback) {
        CardDataCenter.getInstance().preLoadCards(requestObjectList, callback);
    }

    /**
     * Returns false for an empty or null list, otherwise true as soon as one widget has needsRun
     * set.
     */
    private static boolean anyWidgetNeedsRun(List<CardWidget> cardWidgetsForKey) {
        if (CollectionUtils.isEmpty(cardWidgetsForKey)) {
            return false;
        }
        for (CardWidget item : cardWidgetsForKey) {
            if (item.needsRun) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calling it repeatedly has no extra effect; it starts an existing looper, and a looper
     * created later starts as soon as it is created.
     */
    public final void resume() {
        if (resumed) {
            return;
        }
        if (CardLog.isDebug()) {
            Log.e(TAG, "resume: ");
        }
        resumed = true;
        if (looper != null) {
            looper.start();
        }
    }

    /**
     * Stops the looper but keeps it, so the next resume restarts the same instance.
     */
    public final void pause() {
        if (!resumed) {
            return;
        }
        if (CardLog.isDebug()) {
            Log.e(TAG, "pause: ");
        }
        resumed = false;
        if (looper != null) {
            looper.stop();
        }
    }

    /**
     * 卡片加载回调
     */
    public interface CardEventListener {

        /**
         * 卡片大小改变
         *
         * @param width  mini_widget的宽度
         * @param height mini_widget的高度
         */
        void onSizeChanged(float width, float height);

        /**
         * render时errorView的事件回调
         */
        void onErrorViewClicked();

        /**
         * exception回调
         *
         * @param errorMessage 错误信息
         * @param errCode      错误码
         */
        void onException(String errorMessage, int errCode, String reason, boolean recovered);
    }

    /**
     * Adds a size callback carrying the callback key, so one listener can tell several cards
     * apart.
     */
    public interface CardEventV2Listener extends CardEventListener {

        /**
         * 卡片大小改变
         *
         * @param backKey 标识callback的key
         * @param width   mini_widget的宽度
         * @param height  mini_widget的高度
         */
        void onSizeChanged(String backKey, float width, float height);
    }

    /**
     * 处理卡片回调的监听器
     */
    public interface CardCallbackListener {

        /**
         * Receives callback data tagged with the backKey, which getCardInstanceId can map to an
         * instance id.
         */
        void onCallbackData(String backKey, JSONObject data);

    }
}
