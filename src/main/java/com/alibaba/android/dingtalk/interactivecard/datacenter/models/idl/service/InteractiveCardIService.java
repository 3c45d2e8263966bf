/*
 * Declares the remote calls for interactive cards: fetching cards in batches, sending user
 * interactions, fetching dynamic data singly or in batches, and paging through the caller's cards.
 * Each call returns void and hands its result to a RequestHandler typed with the model it yields.
 * The interface extends SClient and is annotated with an app name and a URL replacer class.
 * Several calls are marked deprecated; the auth-prefixed fetch and interaction calls take the same
 * parameter and result types as two of them.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.service;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardServiceUrlReplacer;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractionResponseModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardDetailReqModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardDynamicDataModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardListModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveDynamicDataReqModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.UserInteractionModel;
import com.selrovel.idl.AppName;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.client.UrlReplace;
import com.selrovel.idl.service.SClient;

import java.util.List;

@AppName("DD")
@UrlReplace(CardServiceUrlReplacer.class)
public interface InteractiveCardIService extends SClient {

    /**
     * 批量获取互动卡片数据。
     *
     * @param requests 互动卡片请求列表。
     * @param handler 回调结果。
     */
    void authGetInteractiveCards(List<InteractiveCardDetailReqModel> requests, RequestHandler<List<InteractiveCardModel>> handler);

    /**
     * 用户客户端触发的互动卡片交互。
     *
     * @param interaction 互动卡片用户动作模型。<br/>
     * @param handler 响应结果
     */
    void authSendInteractionRequest(UserInteractionModel interaction, RequestHandler<InteractionResponseModel> handler);

    /**
     * 获取互动卡片的动态数据。
     *
     * @param request 动态数据请求
     * @param handler 该互动卡片的动态数据。
     */
    void getCardDynamicData(InteractiveDynamicDataReqModel request, RequestHandler<InteractiveCardDynamicDataModel> handler);

    /**
     * Deprecated single-card fetch by bare instance ID; the batch calls take
     * InteractiveCardDetailReqModel lists instead.
     */
    @Deprecated
    void getInteractiveCard(Long cardInstanceId, RequestHandler<InteractiveCardModel> handler);

    /**
     * Deprecated batch fetch with the same parameter and result types as authGetInteractiveCards.
     */
    @Deprecated
    void getInteractiveCards(List<InteractiveCardDetailReqModel> requests, RequestHandler<List<InteractiveCardModel>> handler);

    /**
     * Batch form of getCardDynamicData: one request per card, and the handler receives a list of
     * dynamic data models.
     */
    void listCardDynamicDatas(List<InteractiveDynamicDataReqModel> requests, RequestHandler<List<InteractiveCardDynamicDataModel>> handler);

    /**
     * Deprecated fetch by bare instance IDs, which passes no platform, context or dynamic
     * parameters per card.
     */
    @Deprecated
    void listInteractiveCards(List<Long> cardInstanceIds, RequestHandler<List<InteractiveCardModel>> requestHandler);

    /**
     * Pages through the caller's cards. Pass the nextCursor from the previous
     * InteractiveCardListModel to get the following page, and use hasMore to decide whether to
     * continue.
     */
    void listMyInteractiveCards(Long cursor, RequestHandler<InteractiveCardListModel> handler);

    /**
     * 用户客户端触发的互动卡片交互。
     *
     * @param interaction 互动卡片用户动作模型。
     * @param handler 回调结果。
     */
    @Deprecated
    void sendInteractionRequest(UserInteractionModel interaction, RequestHandler<InteractionResponseModel> handler);

}
