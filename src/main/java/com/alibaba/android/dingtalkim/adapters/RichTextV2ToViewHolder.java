package com.alibaba.android.dingtalkim.adapters;

/** The chat bubble of this display type; it shows the message as text. */
public class RichTextV2ToViewHolder extends AbsCommentMsgHolder {
    public RichTextV2ToViewHolder() {
        super(false);
    }
}
