package com.alibaba.android.dingtalkim.adapters;

import unnamed.R;

/** The DING card bubble of a sent DING message. */
public class NewDingCardToViewHolder extends DingCardViewHolder {

    public NewDingCardToViewHolder() {
        super(true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.chatting_item_ding_card;
    }
}
