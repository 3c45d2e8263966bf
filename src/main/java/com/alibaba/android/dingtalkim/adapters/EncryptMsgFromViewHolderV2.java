package com.alibaba.android.dingtalkim.adapters;

/** The chat bubble of this display type; it shows the message as text. */
public class EncryptMsgFromViewHolderV2 extends AbsCommentMsgHolder {
    public EncryptMsgFromViewHolderV2() {
        super(true);
    }
}
