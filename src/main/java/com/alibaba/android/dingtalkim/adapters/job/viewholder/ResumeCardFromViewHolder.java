package com.alibaba.android.dingtalkim.adapters.job.viewholder;

import com.alibaba.android.dingtalkim.adapters.AbsCommentMsgHolder;

/** The chat bubble of this display type; it shows the message as text. */
public class ResumeCardFromViewHolder extends AbsCommentMsgHolder {
    public ResumeCardFromViewHolder() {
        super(true);
    }
}
