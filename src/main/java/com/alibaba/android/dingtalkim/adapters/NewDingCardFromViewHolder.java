package com.alibaba.android.dingtalkim.adapters;

import unnamed.R;

/** The DING card bubble of a received DING message. */
public class NewDingCardFromViewHolder extends DingCardViewHolder {

    public NewDingCardFromViewHolder() {
        super(false);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.chatting_item_ding_card;
    }
}
