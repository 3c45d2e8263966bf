package com.alibaba.android.dingtalkim.adapters;

/** The chat bubble of this display type; it shows the message as text. */
public class FestivalRedPacketsFromViewHolder extends AbsCommentMsgHolder {
    public FestivalRedPacketsFromViewHolder() {
        super(true);
    }
}
