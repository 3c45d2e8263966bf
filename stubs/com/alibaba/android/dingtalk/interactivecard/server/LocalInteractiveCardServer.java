// Stand-in for the interactive-card server behind InteractiveCardIService (its server isn't here): a local service
// that keeps the cards and dynamic data put into it and the interactions it is sent, and answers each query from them.
package com.alibaba.android.dingtalk.interactivecard.server;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractionResponseModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardDetailReqModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardDynamicDataModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardListModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveDynamicDataReqModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.UserInteractionModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.service.InteractiveCardIService;
import com.selrovel.idl.client.RequestHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocalInteractiveCardServer implements InteractiveCardIService {

    static final int PAGE_SIZE = 20;

    private final Map<Long, InteractiveCardModel> cards = new ConcurrentHashMap<>();
    private final Map<String, InteractiveCardDynamicDataModel> dynamicData = new ConcurrentHashMap<>();
    public final List<UserInteractionModel> interactions = new CopyOnWriteArrayList<>();
    public final List<InteractiveDynamicDataReqModel> dynamicDataRequests = new CopyOnWriteArrayList<>();

    public void putCard(InteractiveCardModel card) {
        cards.put(card.cardInstanceId, card);
    }

    public void putDynamicData(InteractiveCardDynamicDataModel data) {
        dynamicData.put(data.uniqId, data);
    }

    private List<InteractiveCardModel> cardsOf(List<Long> ids) {
        List<InteractiveCardModel> result = new ArrayList<>();
        for (Long id : ids) {
            InteractiveCardModel card = id == null ? null : cards.get(id);
            if (card != null) {
                result.add(card);
            }
        }
        return result;
    }

    @Override
    public void authGetInteractiveCards(List<InteractiveCardDetailReqModel> requests, RequestHandler<List<InteractiveCardModel>> handler) {
        List<Long> ids = new ArrayList<>();
        for (InteractiveCardDetailReqModel request : requests) {
            ids.add(request.cardInstanceId);
        }
        handler.onSuccess(cardsOf(ids));
    }

    @Override
    public void authSendInteractionRequest(UserInteractionModel interaction, RequestHandler<InteractionResponseModel> handler) {
        interactions.add(interaction);
        InteractionResponseModel response = new InteractionResponseModel();
        response.interactiveCardModel = cards.get(interaction.cardInstanceId);
        response.isSyncUpdateData = response.interactiveCardModel != null;
        handler.onSuccess(response);
    }

    @Override
    public void getCardDynamicData(InteractiveDynamicDataReqModel request, RequestHandler<InteractiveCardDynamicDataModel> handler) {
        dynamicDataRequests.add(request);
        handler.onSuccess(dynamicData.get(request.uniqId));
    }

    @Override
    public void getInteractiveCard(Long cardInstanceId, RequestHandler<InteractiveCardModel> handler) {
        handler.onSuccess(cards.get(cardInstanceId));
    }

    @Override
    public void getInteractiveCards(List<InteractiveCardDetailReqModel> requests, RequestHandler<List<InteractiveCardModel>> handler) {
        authGetInteractiveCards(requests, handler);
    }

    @Override
    public void listCardDynamicDatas(List<InteractiveDynamicDataReqModel> requests, RequestHandler<List<InteractiveCardDynamicDataModel>> handler) {
        List<InteractiveCardDynamicDataModel> result = new ArrayList<>();
        for (InteractiveDynamicDataReqModel request : requests) {
            dynamicDataRequests.add(request);
            InteractiveCardDynamicDataModel data = dynamicData.get(request.uniqId);
            if (data != null) {
                result.add(data);
            }
        }
        handler.onSuccess(result);
    }

    @Override
    public void listInteractiveCards(List<Long> cardInstanceIds, RequestHandler<List<InteractiveCardModel>> requestHandler) {
        requestHandler.onSuccess(cardsOf(cardInstanceIds));
    }

    /** Pages of the cards held, in id order; the cursor is the index of the page's first card. */
    @Override
    public void listMyInteractiveCards(Long cursor, RequestHandler<InteractiveCardListModel> handler) {
        List<Long> ids = new ArrayList<>(cards.keySet());
        java.util.Collections.sort(ids);
        int from = cursor == null ? 0 : (int) Math.min(Math.max(cursor, 0), ids.size());
        int to = Math.min(from + PAGE_SIZE, ids.size());
        InteractiveCardListModel page = new InteractiveCardListModel();
        page.cardList = cardsOf(ids.subList(from, to));
        page.hasMore = to < ids.size();
        page.nextCursor = (long) to;
        handler.onSuccess(page);
    }

    @Override
    public void sendInteractionRequest(UserInteractionModel interaction, RequestHandler<InteractionResponseModel> handler) {
        authSendInteractionRequest(interaction, handler);
    }
}
