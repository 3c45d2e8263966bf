package com.alibaba.android.dingtalkim.adapters;

/** The chat bubble of this display type; it shows the message as text. */
public class ForwardCombineToViewHolder extends AbsCommentMsgHolder {
    public ForwardCombineToViewHolder() {
        super(false);
    }
}
