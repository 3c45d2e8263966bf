package com.alibaba.android.dingtalkim.adapters;

/** The chat bubble of this display type; it shows the message as text. */
public class NewDingCardFromViewHolderV2 extends AbsCommentMsgHolder {
    public NewDingCardFromViewHolderV2() {
        super(true);
    }
}
