package com.alibaba.android.dingtalkim.adapters;

/** The chat bubble of this display type; it shows the message as text. */
public class GISToViewHolder extends AbsCommentMsgHolder {
    public GISToViewHolder() {
        super(false);
    }
}
