package com.alibaba.android.dingtalk.interactivecard.datacenter.models;

import com.alibaba.android.dingtalk.interactivecard.CardInfo;

import java.util.Map;

/**
 * A request for one card: its instance id, the business id and platform it is shown on, and the
 * context handed to the card server.
 */
public class CardRequestObject {

    public long cardInstanceId;

    public String platformBizId;

    public String platform;

    public Map<String, String> context;

    /** Card data the caller already holds, used while the data center has none. */
    public CardInfo mCardInfo;

    public static CardRequestObject createObject(long cardInstanceId, String platformBizId, String platform) {
        CardRequestObject request = new CardRequestObject();
        request.cardInstanceId = cardInstanceId;
        request.platformBizId = platformBizId;
        request.platform = platform;
        return request;
    }

    @Override
    public String toString() {
        return "CardRequestObject{cardInstanceId=" + cardInstanceId + ", platformBizId=" + platformBizId
                + ", platform=" + platform + ", context=" + context + "}";
    }
}
