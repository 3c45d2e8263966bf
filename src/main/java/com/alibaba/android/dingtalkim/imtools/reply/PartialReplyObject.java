package com.alibaba.android.dingtalkim.imtools.reply;

import java.io.Serializable;

/** The part of a message's text that a reply answers (the text the user selected). */
public class PartialReplyObject implements Serializable {
    public String text;
}
