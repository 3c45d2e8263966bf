package com.alibaba.android.dingtalk.interactivecard;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import unnamed.PreLoadCallback;

/**
 * 卡片数据，数据的来源，即CardInfo的来源。
 */
public interface CardDataSource {

    /**
     * 获取卡片数据
     *
     * @param requestObject 卡片请求
     * @return 卡片数据
     */
    CardInfo getCardInfo(CardRequestObject requestObject);

    /**
     * 主动刷新卡片数据
     *
     * @param requestObject 卡片请求
     */
    void refreshCardInfo(CardRequestObject requestObject);

    /**
     * 刷新卡片数据
     *
     * @param cardId 卡片id
     */
    void refreshCardInfo(long cardId);

    /**
     * 获取卡片数据
     *
     * @param cardId 卡片id
     * @return 卡片数据
     */
    CardInfo getCardInfo(long cardId);

    /**
     * 修改卡片数据
     *
     * @param requestObject 卡片请求
     * @param cardData      卡片数据
     */
    void updateCardData(CardRequestObject requestObject, JSONObject cardData);

    /**
     * 修改卡片数据
     *
     * @param cardId   卡片id
     * @param cardData 卡片数据
     */
    @Deprecated
    void updateCardData(long cardId, JSONObject cardData);

    /**
     * 添加一个[DataChange]回调
     *
     * @param listener Listener
     */
    void registerListener(CardChangeListener listener);

    /**
     * 注销一个[DataChange]回调
     *
     * @param listener Listener
     */
    void unregisterListener(CardChangeListener listener);

    /**
     * 清除掉数据缓存
     */
    void clearCard();

    /**
     * 销毁掉某些卡片缓存
     *
     * @param cardIdList 卡片id集合
     */
    void disposeCardById(List<Long> cardIdList);

    /**
     * 预加载卡片
     *
     * @param requestObjectList 要预加载的卡片列表
     * @param callback          预加载卡片回调
     */
    void preLoadCards(List<CardRequestObject> requestObjectList, PreLoadCallback callback);
}
