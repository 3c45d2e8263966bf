package com.alibaba.android.dingtalkim.adapters;

/** The text bubble of a received message. */
public class UserTextFromViewHolder extends AbsCommentMsgHolder {
    public UserTextFromViewHolder() {
        super(true);
    }
}
