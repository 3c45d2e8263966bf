package com.alibaba.android.dingtalkim.adapters;

/**
 * The rows of the quick replies; a tap on a row's message icon sends the quick reply.
 */
public class QuickReplyItemAdapter {

    public interface OnMessageIconClickListener {
        void onClick();
    }
}
