package com.alibaba.android.dingtalkim.adapters;

/** The chat bubble of this display type; it shows the message as text. */
public class NewDingCardToViewHolderV2 extends AbsCommentMsgHolder {
    public NewDingCardToViewHolderV2() {
        super(false);
    }
}
