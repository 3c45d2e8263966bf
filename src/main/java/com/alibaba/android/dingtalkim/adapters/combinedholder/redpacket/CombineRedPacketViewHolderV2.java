package com.alibaba.android.dingtalkim.adapters.combinedholder.redpacket;

import com.alibaba.android.dingtalkim.adapters.AbsCommentMsgHolder;

/** The chat bubble of this display type; it shows the message as text. */
public class CombineRedPacketViewHolderV2 extends AbsCommentMsgHolder {
    public CombineRedPacketViewHolderV2() {
        super(true);
    }
}
