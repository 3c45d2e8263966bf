package com.alibaba.android.dingtalkim.adapters;

/** The chat bubble of this display type; it shows the message as text. */
public class GmicNameCardToViewHolder extends AbsCommentMsgHolder {
    public GmicNameCardToViewHolder() {
        super(false);
    }
}
