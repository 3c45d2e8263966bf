package com.alibaba.android.dingtalkim.adapters;

/** The chat bubble of this display type; it shows the message as text. */
public class UserEncryptedFileFromViewHolderV2 extends AbsCommentMsgHolder {
    public UserEncryptedFileFromViewHolderV2() {
        super(true);
    }
}
