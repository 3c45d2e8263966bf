package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.dingtalk.interactivecard.CardController;
import com.alibaba.wukong.im.Message;

import unnamed.CardWidgetParam;
import unnamed.NumberParser;
import unnamed.R;

/**
 * The bubble of a received interactive card message: the card whose id the message carries
 * (extension "cardId"), drawn by the chat's card controller ("im").
 */
public class InteractiveCardFromViewHolder extends BaseCardViewHolder {

    public InteractiveCardFromViewHolder() {
        this(false);
    }

    InteractiveCardFromViewHolder(boolean isMine) {
        super(isMine);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.chatting_item_card;
    }

    @Override
    protected void initViews(View view) {
    }

    @Override
    protected void initCard(Activity activity) {
        cardController = CardController.getInstance("im");
    }

    @Override
    protected void fillContent(Activity activity, Message message) {
        unknownView.setVisibility(getCardTypeId(message) < 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected float getDefaultHeight(Message message) {
        // Interactive cards have no height of their own type; the fallback is used.
        return 0f;
    }

    @Override
    protected float getFallbackHeight() {
        return 120f;
    }

    @Override
    protected void fillRenderParams(CardWidgetParam renderParams, Message message) {
        renderParams.uniqueId = renderParams.messageId;
    }

    @Override
    protected long getCardTypeId(Message message) {
        return NumberParser.parseLong(message.extension("cardId"), -1L);
    }
}
