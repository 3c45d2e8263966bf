/*
 * Serves card data from memory and keeps it fresh. fetch records each request, calls the card
 * service and posts the answer to the main thread. There onCardsReceived fills CardCache, starts a
 * store read for every dynamic-data key and registers looper tasks for periodic pulls. The full
 * looper-task list is republished to V3 listeners whenever it changes. Local JSON data, cached
 * cards, requests and looper tasks live in concurrent maps, so they can be read from any thread,
 * but fetch results are applied only on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.dingtalk.interactivecard.CardChangeListener;
import com.alibaba.android.dingtalk.interactivecard.CardChangeListenerV3;
import com.alibaba.android.dingtalk.interactivecard.CardDataSource;
import com.alibaba.android.dingtalk.interactivecard.CardInfo;
import com.alibaba.android.dingtalk.interactivecard.datacenter.LooperTask;
import com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local.DbQueryTask;
import com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local.DeleteAllTask;
import com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local.DynamicDataSourceRepository;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardDetailReqModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.UniqKeyMeta;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.service.InteractiveCardIService;
import com.alibaba.fastjson.JSONObject;
import com.selrovel.idl.client.RequestHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The app's card data source: cards fetched from the card service (authGetInteractiveCards) into
 * CardCache, the data each card set locally, and the dynamic data of the cards' keys through the
 * DynamicDataSourceRepository (a stored key is read from the store, a missing one is fetched; keys
 * with a pull interval get a looper task that asks for updates). Listeners are told on the main
 * thread.
 */
public final class CardDataCenter implements CardDataSource, DynamicDataSourceRepository.DynamicDataChangeListener {

    private static final CardDataCenter INSTANCE = new CardDataCenter();

    /** Local data by card instance id (JSON). */
    public final Map<Long, String> localDataMap = new ConcurrentHashMap<>();

    /**
     * The last request seen for each card id. forceRefresh and refreshCardInfo(long) re-fetch from
     * it, and onCardsReceived falls back to it when an answer has no matching entry in its own
     * batch.
     */
    private final Map<Long, CardRequestObject> requests = new ConcurrentHashMap<>();
    /**
     * Keyed by dynamic-data key rather than by card, so two cards that share a key keep only the
     * task registered last.
     */
    private final Map<String, LooperTask> looperTasks = new ConcurrentHashMap<>();
    /**
     * A copy-on-write set: iterating it works on a snapshot, so a listener may unregister during a
     * callback, and adding the same listener twice has no effect.
     */
    private final Set<CardChangeListener> listeners = new CopyOnWriteArraySet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DynamicDataSourceRepository repository = new DynamicDataSourceRepository(this);
    /**
     * Written on the main thread in onCardsReceived and read from any thread; volatile makes the
     * write visible right away.
     */
    private volatile boolean ready;

    private CardDataCenter() {
    }

    public static CardDataCenter getInstance() {
        return INSTANCE;
    }

    /**
     * The card objects themselves live in the app-wide CardCache, so clearing or disposing here
     * also changes what other CardCache readers see.
     */
    private static Map<Long, CardInfo> cards() {
        return CardCache.Companion.shared().items;
    }

    /** True once the card service has answered a fetch. */
    public boolean isReady() {
        return ready;
    }

    public CardDynamicData getDynamicData(String uniqueKey) {
        return repository.dataSource.queryMemoryByUniqueKey(uniqueKey);
    }

    /** Fetches every card requested so far again. */
    public void forceRefresh() {
        // Copies the requests first, because fetch writes into the same map while it iterates.
        // With no recorded requests, fetch returns at once, and because the callback is null
        // nothing is reported.
        fetch(new ArrayList<>(requests.values()), null);
    }

    @Override
    public CardInfo getCardInfo(CardRequestObject requestObject) {
        return cards().get(requestObject.cardInstanceId);
    }

    @Override
    public CardInfo getCardInfo(long cardId) {
        return cards().get(cardId);
    }

    @Override
    public void refreshCardInfo(CardRequestObject requestObject) {
        fetch(Collections.singletonList(requestObject), null);
    }

    @Override
    public void refreshCardInfo(long cardId) {
        CardRequestObject request = requests.get(cardId);
        // An unknown id is fetched with a request built from the id alone, with null for the other
        // two arguments.
        refreshCardInfo(request != null ? request : CardRequestObject.createObject(cardId, null, null));
    }

    @Override
    public void updateCardData(CardRequestObject requestObject, JSONObject cardData) {
        updateCardData(requestObject.cardInstanceId, cardData);
    }

    @Override
    public void updateCardData(long cardId, JSONObject cardData) {
        // When local data is switched off, the update is dropped silently: nothing is stored and
        // no listener is told.
        if (!CardFlags.isLocalDataEnabled()) {
            return;
        }
        localDataMap.put(cardId, cardData.toJSONString());
        final CardInfo info = cards().get(cardId);
        // Listeners hear about the change only if the card is already cached; the data is stored
        // either way and is there when the card arrives later.
        if (info != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (CardChangeListener listener : listeners) {
                        listener.onCardChanged(info);
                    }
                }
            });
        }
    }

    @Override
    public void registerListener(CardChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterListener(CardChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void clearCard() {
        // Memory is cleared first, then V3 listeners get an empty task list so they can stop
        // polling, and finally the dynamic-data store is wiped on a new thread.
        cards().clear();
        requests.clear();
        localDataMap.clear();
        looperTasks.clear();
        notifyLooperTasks();
        DisplayUtils.createThread("DynamicDataSource").start(new DeleteAllTask(repository));
    }

    @Override
    public void disposeCardById(List<Long> cardIdList) {
        for (Long cardId : cardIdList) {
            cards().remove(cardId);
            requests.remove(cardId);
        }
        // Removing entries while iterating is allowed on a ConcurrentHashMap. The looper task's
        // cardId is boxed and compared to the list's Long values with equals.
        for (Map.Entry<String, LooperTask> entry : looperTasks.entrySet()) {
            if (cardIdList.contains(entry.getValue().cardId)) {
                looperTasks.remove(entry.getKey());
            }
        }
        notifyLooperTasks();
    }

    @Override
    public void preLoadCards(List<CardRequestObject> requestObjectList, PreLoadCallback callback) {
        fetch(requestObjectList, callback);
    }

    private void fetch(final List<CardRequestObject> requestList, final PreLoadCallback callback) {
        InteractiveCardIService service = ServiceLocator.getService(InteractiveCardIService.class);
        // A missing service and an empty list both fail at once with code "-1", and nothing is
        // recorded in requests.
        if (service == null || requestList.isEmpty()) {
            if (callback != null) {
                callback.onFailure("-1", service == null ? "no card service" : "no card requested");
            }
            return;
        }
        // Maps this call's card ids to their requests, so the answer is matched to the exact
        // requests sent even if requests is overwritten in the meantime.
        final Map<Long, CardRequestObject> byId = new ConcurrentHashMap<>();
        List<InteractiveCardDetailReqModel> models = new ArrayList<>();
        for (CardRequestObject request : requestList) {
            // Replaces any earlier request for the same card, so later refreshes use the latest
            // context.
            requests.put(request.cardInstanceId, request);
            byId.put(request.cardInstanceId, request);
            InteractiveCardDetailReqModel model = new InteractiveCardDetailReqModel();
            model.cardInstanceId = request.cardInstanceId;
            model.platformBizId = request.platformBizId;
            model.distributePlatform = request.platform;
            model.context = request.context;
            models.add(model);
        }
        service.authGetInteractiveCards(models, new RequestHandler<List<InteractiveCardModel>>() {
            @Override
            public void onSuccess(final List<InteractiveCardModel> result) {
                // Moves the answer to the main thread, so cache updates, looper-task setup and
                // listener callbacks all happen there.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onCardsReceived(result, byId, callback);
                    }
                });
            }

            @Override
            public void caught(final Exception error, Throwable cause) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        CardLog.log("CardDataCenter", "fetch cards failed: ", String.valueOf(error));
                        if (callback != null) {
                            callback.onFailure(error.getClass().getSimpleName(), error.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * Sets ready even when the result is null or empty. Listeners and the callback receive only
     * this batch's cards, and a null result reaches them as an empty list.
     */
    private void onCardsReceived(List<InteractiveCardModel> result, Map<Long, CardRequestObject> byId, PreLoadCallback callback) {
        ready = true;
        List<CardInfo> infos = new ArrayList<>();
        if (result != null) {
            for (InteractiveCardModel model : result) {
                InteractiveCardObject card = new InteractiveCardObject(model);
                // Replaces any cached card with the same instance id.
                cards().put(card.cardInstanceId, card);
                infos.add(card);
                CardRequestObject request = byId.get(card.cardInstanceId);
                // A card with no request from either map gets no dynamic data or looper task,
                // because loadDynamicData returns early.
                loadDynamicData(card, request != null ? request : requests.get(card.cardInstanceId));
            }
        }
        // Republishes the task list once, after all of the batch's cards have registered their
        // keys, rather than once per card.
        notifyLooperTasks();
        for (CardChangeListener listener : listeners) {
            listener.onCardListChanged(infos);
        }
        if (callback != null) {
            callback.onSuccess(infos);
        }
    }

    /** Reads each key of the card from the store (a missing one is fetched) and sets up its periodic pull. */
    private void loadDynamicData(final InteractiveCardObject card, final CardRequestObject request) {
        List<UniqKeyMeta> metas = card.model.uniqKeyMetaList;
        if (metas == null || request == null) {
            return;
        }
        // With no pull config the interval is 0 and no looper task is created. For example,
        // intervalMs "30000" parses to 30000 and every key then gets a 30-second task.
        long interval = card.model.pullConfigModel == null ? 0 : NumberParser.toLong(card.model.pullConfigModel.intervalMs);
        for (UniqKeyMeta meta : metas) {
            final String key = meta.uniqKey;
            if (key == null) {
                continue;
            }
            // Starts one new thread per key to read the store, so a card with n keys starts n
            // threads.
            DisplayUtils.createThread("DynamicDataSource").start(new DbQueryTask(repository, key, card, request));
            if (interval > 0) {
                // Replaces any task already registered for this key, including one belonging to
                // another card.
                looperTasks.put(key, new LooperTask(key, card.cardInstanceId, interval, new Runnable() {
                    @Override
                    public void run() {
                        // Uses the version and request captured when the card arrived, so a later
                        // fetch does not change the running task until it re-registers the key.
                        repository.updateCardDynamicDataForRemote(key, card.cardInstanceId, card.version, request);
                    }
                }));
            }
        }
    }

    private void notifyLooperTasks() {
        // A snapshot copy, so listeners get a list that later changes to looperTasks do not alter.
        List<LooperTask> tasks = new ArrayList<>(looperTasks.values());
        for (CardChangeListener listener : listeners) {
            // Only listeners that implement CardChangeListenerV3 hear about looper tasks; plain
            // listeners are skipped.
            if (listener instanceof CardChangeListenerV3) {
                ((CardChangeListenerV3) listener).onDynamicDataLooperTaskListChange(tasks);
            }
        }
    }

    /**
     * Runs on whatever thread the repository calls from. The request context is not passed on, and
     * only V3 listeners are told the key and card id.
     */
    @Override
    public void onDynamicDataChange(String key, Map<String, String> requestCtx, long cardInstanceId) {
        for (CardChangeListener listener : listeners) {
            if (listener instanceof CardChangeListenerV3) {
                ((CardChangeListenerV3) listener).onDynamicDataChange(key, cardInstanceId);
            }
        }
    }
}
