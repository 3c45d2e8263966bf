package com.alibaba.android.dingtalkim.adapters.combinedholder.blessing;

import com.alibaba.android.dingtalkim.adapters.AbsCommentMsgHolder;

/** The chat bubble of this display type; it shows the message as text. */
public class CombineBlessingViewHolder extends AbsCommentMsgHolder {
    public CombineBlessingViewHolder() {
        super(true);
    }
}
