package com.alibaba.android.dingtalkim.adapters;

/** The chat bubble of this display type; it shows the message as text. */
public class UserSpaceLinkToViewHolderV2 extends AbsCommentMsgHolder {
    public UserSpaceLinkToViewHolderV2() {
        super(false);
    }
}
