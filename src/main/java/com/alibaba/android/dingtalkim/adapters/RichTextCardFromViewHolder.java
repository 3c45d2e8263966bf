package com.alibaba.android.dingtalkim.adapters;

/** The chat bubble of this display type; it shows the message as text. */
public class RichTextCardFromViewHolder extends AbsCommentMsgHolder {
    public RichTextCardFromViewHolder() {
        super(true);
    }
}
