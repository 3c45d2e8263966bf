package com.alibaba.android.dingtalkim.activities;

import com.alibaba.android.dingtalkbase.models.dos.namecard.NamecardDo;

/**
 * A name-card message to send: the user it shows.
 */
public class NamecardMessage {
    public final NamecardDo namecard;

    public NamecardMessage(NamecardDo namecard) {
        this.namecard = namecard;
    }
}
