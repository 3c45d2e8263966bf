package com.alibaba.android.dingtalkim.adapters;

/** The chat bubble of this display type; it shows the message as text. */
public class UserSpaceFromViewHolderV2 extends AbsCommentMsgHolder {
    public UserSpaceFromViewHolderV2() {
        super(true);
    }
}
