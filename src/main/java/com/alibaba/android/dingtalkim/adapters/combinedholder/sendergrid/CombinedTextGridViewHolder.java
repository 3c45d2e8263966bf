package com.alibaba.android.dingtalkim.adapters.combinedholder.sendergrid;

import com.alibaba.android.dingtalkim.adapters.AbsCommentMsgHolder;

/** The chat bubble of this display type; it shows the message as text. */
public class CombinedTextGridViewHolder extends AbsCommentMsgHolder {
    public CombinedTextGridViewHolder() {
        super(true);
    }
}
