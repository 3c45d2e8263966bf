package com.alibaba.android.dingtalk.interactivecard.datacenter.models;

import java.util.List;

/**
 * A card that shows several child cards; its own cardInstanceId is the parent's.
 */
public class AggregationCardRequestObject extends CardRequestObject {

    public List<CardRequestObject> cardRequestObjectList;

    /** This request for its own id, else the child request of that id, else null. */
    public CardRequestObject getCardRequestObject(long cardInstanceId) {
        if (cardInstanceId == this.cardInstanceId) {
            return this;
        }
        if (cardRequestObjectList != null) {
            for (CardRequestObject child : cardRequestObjectList) {
                if (child != null && child.cardInstanceId == cardInstanceId) {
                    return child;
                }
            }
        }
        return null;
    }
}
