package com.alibaba.android.dingtalk.interactivecard;

import java.util.List;

/**
 * Told by a CardDataSource when cards it holds change.
 */
public interface CardChangeListener {

    void onCardListChanged(List<CardInfo> cardList);

    void onCardChanged(CardInfo cardInfo);
}
