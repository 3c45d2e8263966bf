package com.alibaba.android.dingtalkim.adapters;

/** The chat bubble of this display type; it shows the message as text. */
public class UserEncryptedFileToViewHolderV2 extends AbsCommentMsgHolder {
    public UserEncryptedFileToViewHolderV2() {
        super(false);
    }
}
