package com.alibaba.android.dingtalkim.imtools.reply;

import java.io.Serializable;

/** The part of a message's text that a reply answers (the text the user selected). */
public class PartialReplyObject implements Serializable {
    public String text;
    /** The reply, and the range of the message's text it answers (from idxStart up to idxEnd). */
    public long replyMsgId;
    public int idxStart;
    public int idxEnd;
}
