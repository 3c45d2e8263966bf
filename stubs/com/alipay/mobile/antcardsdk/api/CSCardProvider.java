// Stand-in for the card SDK's provider of a biz's native (primitive) cards: their configs, binders, styles and views.
package com.alipay.mobile.antcardsdk.api;

import android.content.Context;

import com.alipay.mobile.antcardsdk.api.base.CSCardView;
import com.alipay.mobile.antcardsdk.api.base.CSControlBinder;
import com.alipay.mobile.antcardsdk.api.base.CSViewHolder;
import com.alipay.mobile.antcardsdk.api.model.card.CSCardStyle;

public interface CSCardProvider {
    void registerCardConfig(CSCardRegister register);

    CSControlBinder<? extends CSViewHolder> createBinder(Context context, int type);

    int getPrimitiveCardTypeMaxCount();

    CSCardStyle createCardStyle(String bizCode, String cardTypeName);

    CSCardStyle createCardStyle(int type);

    CSCardView createCardView(Context context, int type);
}
