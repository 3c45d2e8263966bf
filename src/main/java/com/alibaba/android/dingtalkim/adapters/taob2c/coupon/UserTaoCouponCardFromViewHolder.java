package com.alibaba.android.dingtalkim.adapters.taob2c.coupon;

import com.alibaba.android.dingtalkim.adapters.AbsCommentMsgHolder;

/** The chat bubble of this display type; it shows the message as text. */
public class UserTaoCouponCardFromViewHolder extends AbsCommentMsgHolder {
    public UserTaoCouponCardFromViewHolder() {
        super(true);
    }
}
