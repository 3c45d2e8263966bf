package com.alibaba.android.dingtalkim.adapters.combinedholder;

import com.alibaba.android.dingtalkim.adapters.AbsCommentMsgHolder;

/** The chat bubble of this display type; it shows the message as text. */
public class CombinedTemplateMsgViewHolder extends AbsCommentMsgHolder {
    public CombinedTemplateMsgViewHolder() {
        super(true);
    }
}
