package com.alibaba.android.dingtalkim.adapters;

import unnamed.R;

/** An interactive card shown across the list, without the sender's side. */
public class InteractiveCardNoAvatarViewHolder extends InteractiveCardFromViewHolder {

    @Override
    protected int getItemLayoutId() {
        return R.layout.chatting_item_no_avatar;
    }
}
