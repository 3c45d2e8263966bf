package com.alibaba.android.dingtalkim.adapters;

/** The chat bubble of this display type; it shows the message as text. */
public class UserFromNoMenuLinkHolder extends AbsCommentMsgHolder {
    public UserFromNoMenuLinkHolder() {
        super(true);
    }
}
