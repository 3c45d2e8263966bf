package com.alibaba.android.dingtalkim.adapters;

/** The chat bubble of this display type; it shows the message as text. */
public class UserSpaceLinkFromViewHolderV2 extends AbsCommentMsgHolder {
    public UserSpaceLinkFromViewHolderV2() {
        super(true);
    }
}
