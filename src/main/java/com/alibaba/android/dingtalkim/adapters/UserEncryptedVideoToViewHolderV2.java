package com.alibaba.android.dingtalkim.adapters;

/** The chat bubble of this display type; it shows the message as text. */
public class UserEncryptedVideoToViewHolderV2 extends AbsCommentMsgHolder {
    public UserEncryptedVideoToViewHolderV2() {
        super(false);
    }
}
