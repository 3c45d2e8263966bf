package com.alibaba.alimei.mail.fragment;

import android.content.DialogInterface;

final class MailComposeFragment$43 implements DialogInterface.OnClickListener {
    final MailComposeFragment fragment;

    MailComposeFragment$43(MailComposeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only which == 0 triggers onOptionConfirmed. Any other button or item does nothing here.
        if (which == 0) {
            MailComposeFragment.onOptionConfirmed(fragment);
        }
    }
}
