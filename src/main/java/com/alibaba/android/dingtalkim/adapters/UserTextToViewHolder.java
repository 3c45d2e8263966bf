package com.alibaba.android.dingtalkim.adapters;

/** The text bubble of a sent message. */
public class UserTextToViewHolder extends AbsCommentMsgHolder {
    public UserTextToViewHolder() {
        super(false);
    }
}
