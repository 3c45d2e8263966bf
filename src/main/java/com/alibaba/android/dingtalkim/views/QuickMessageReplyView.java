package com.alibaba.android.dingtalkim.views;

import unnamed.QuickReplyItem;

/**
 * The list of quick replies over the input: a picked item, or the edit button.
 */
public class QuickMessageReplyView {

    public interface OnMessageSelectListener {
        void onItemClick(QuickReplyItem item);

        void onEditClick();
    }
}
