package com.alibaba.alimei.mail.fragment;

import android.text.TextUtils;

import unnamed.MailAddressUtils;

final class MailComposeFragment$54$1 implements Runnable {
    final MailComposeFragment$54 listener;

    MailComposeFragment$54$1(MailComposeFragment$54 listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (listener.fragment.quotedBar != null && !TextUtils.isEmpty(listener.fragment.accountName)) {
            // After a failed body load, the quoted bar status is 4 or 3 depending on needsCutQuote
            // for the account.
            listener.fragment.quotedBar.setQuotedBarStatus(MailAddressUtils.needsCutQuote(listener.fragment.accountName) ? 4 : 3);
        }
    }
}
