package com.alibaba.android.dingtalkim.adapters;

/** The chat bubble of this display type; it shows the message as text. */
public class UserToLinkHolder extends AbsCommentMsgHolder {
    public UserToLinkHolder() {
        super(false);
    }
}
