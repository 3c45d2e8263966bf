package com.alibaba.android.dingtalkim.adapters.taob2c.content;

import com.alibaba.android.dingtalkim.adapters.AbsCommentMsgHolder;

/** The chat bubble of this display type; it shows the message as text. */
public class UserTaoResCardFromViewHolder extends AbsCommentMsgHolder {
    public UserTaoResCardFromViewHolder() {
        super(true);
    }
}
