package com.alibaba.android.dingtalkim.adapters.taob2c.goods;

import com.alibaba.android.dingtalkim.adapters.AbsCommentMsgHolder;

/** The chat bubble of this display type; it shows the message as text. */
public class UserTaoGoodsCardFromViewHolder extends AbsCommentMsgHolder {
    public UserTaoGoodsCardFromViewHolder() {
        super(true);
    }
}
