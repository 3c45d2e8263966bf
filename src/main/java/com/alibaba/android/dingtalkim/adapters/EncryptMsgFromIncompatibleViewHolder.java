package com.alibaba.android.dingtalkim.adapters;

/** The chat bubble of this display type; it shows the message as text. */
public class EncryptMsgFromIncompatibleViewHolder extends AbsCommentMsgHolder {
    public EncryptMsgFromIncompatibleViewHolder(boolean isTo) {
        super(!isTo);
    }
}
