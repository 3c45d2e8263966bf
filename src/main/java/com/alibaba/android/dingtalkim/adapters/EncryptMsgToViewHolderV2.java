package com.alibaba.android.dingtalkim.adapters;

/** The chat bubble of this display type; it shows the message as text. */
public class EncryptMsgToViewHolderV2 extends AbsCommentMsgHolder {
    public EncryptMsgToViewHolderV2() {
        super(false);
    }
}
