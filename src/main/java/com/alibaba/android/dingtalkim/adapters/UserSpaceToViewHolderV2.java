package com.alibaba.android.dingtalkim.adapters;

/** The chat bubble of this display type; it shows the message as text. */
public class UserSpaceToViewHolderV2 extends AbsCommentMsgHolder {
    public UserSpaceToViewHolderV2() {
        super(false);
    }
}
