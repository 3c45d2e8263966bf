package com.alibaba.android.dingtalkim.adapters;

/** The chat bubble of this display type; it shows the message as text. */
public class UserLuckyTimeRedPacketPlanFromViewHolder extends AbsCommentMsgHolder {
    public UserLuckyTimeRedPacketPlanFromViewHolder() {
        super(true);
    }
}
