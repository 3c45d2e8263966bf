package com.alibaba.android.dingtalkim.adapters.combinedholder.keyword;

import com.alibaba.android.dingtalkim.adapters.AbsCommentMsgHolder;

/** The chat bubble of this display type; it shows the message as text. */
public class CombineKeywordViewHolder extends AbsCommentMsgHolder {
    public CombineKeywordViewHolder() {
        super(true);
    }
}
