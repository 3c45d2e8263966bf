package com.alibaba.android.dingtalkim.adapters;

/** The chat bubble of this display type; it shows the message as text. */
public class SystemMarkdownExMsgViewHolder extends AbsCommentMsgHolder {
    public SystemMarkdownExMsgViewHolder() {
        super(true);
    }
}
