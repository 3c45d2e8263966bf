package com.alibaba.android.dingtalkim.adapters;

/** The chat bubble of this display type; it shows the message as text. */
public class UserLuckyTimeRedPacketRemainFromViewHolder extends AbsCommentMsgHolder {
    public UserLuckyTimeRedPacketRemainFromViewHolder() {
        super(true);
    }
}
