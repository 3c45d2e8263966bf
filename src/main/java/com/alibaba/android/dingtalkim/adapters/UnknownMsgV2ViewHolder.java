package com.alibaba.android.dingtalkim.adapters;

/** The chat bubble of this display type; it shows the message as text. */
public class UnknownMsgV2ViewHolder extends AbsCommentMsgHolder {
    public UnknownMsgV2ViewHolder(boolean isTo) {
        super(!isTo);
    }
}
