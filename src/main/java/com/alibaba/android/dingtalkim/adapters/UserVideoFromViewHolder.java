package com.alibaba.android.dingtalkim.adapters;

/** The chat bubble of this display type; it shows the message as text. */
public class UserVideoFromViewHolder extends AbsCommentMsgHolder {
    public UserVideoFromViewHolder() {
        super(true);
    }
}
