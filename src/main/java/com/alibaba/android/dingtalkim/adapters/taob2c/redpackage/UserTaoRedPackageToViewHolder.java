package com.alibaba.android.dingtalkim.adapters.taob2c.redpackage;

import com.alibaba.android.dingtalkim.adapters.AbsCommentMsgHolder;

/** The chat bubble of this display type; it shows the message as text. */
public class UserTaoRedPackageToViewHolder extends AbsCommentMsgHolder {
    public UserTaoRedPackageToViewHolder() {
        super(false);
    }
}
