package com.alibaba.android.dingtalkim.adapters;

/** The chat bubble of this display type; it shows the message as text. */
public class UserEncryptedVideoFromViewHolderV2 extends AbsCommentMsgHolder {
    public UserEncryptedVideoFromViewHolderV2() {
        super(true);
    }
}
