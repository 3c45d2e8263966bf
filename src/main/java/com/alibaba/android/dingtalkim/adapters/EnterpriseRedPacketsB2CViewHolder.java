package com.alibaba.android.dingtalkim.adapters;

/** The chat bubble of this display type; it shows the message as text. */
public class EnterpriseRedPacketsB2CViewHolder extends AbsCommentMsgHolder {
    public EnterpriseRedPacketsB2CViewHolder(boolean isTo) {
        super(!isTo);
    }
}
