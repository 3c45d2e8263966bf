package com.alibaba.android.dingtalkim.forward;

import com.alibaba.android.dingtalkim.base.model.MessageRecipientDataObject;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Helpers of the forward picker. */
public final class ForwardUtils {

    private ForwardUtils() {
    }

    /** The conversation ids of the recipients, in order. */
    public static Set<String> buildRecipients(List<MessageRecipientDataObject> recipients) {
        Set<String> cids = new LinkedHashSet<String>();
        if (recipients != null) {
            for (MessageRecipientDataObject recipient : recipients) {
                cids.add(recipient.cid);
            }
        }
        return cids;
    }
}
