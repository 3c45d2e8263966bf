package com.alibaba.android.dingtalkim.adapters;

/** The chat bubble of this display type; it shows the message as text. */
public class RichTextV2FromViewHolder extends AbsCommentMsgHolder {
    public RichTextV2FromViewHolder() {
        super(true);
    }
}
