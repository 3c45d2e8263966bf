package com.alibaba.alimei.mail.fragment;

import android.content.DialogInterface;

import unnamed.R;

final class MailComposeFragment$40 implements DialogInterface.OnDismissListener {
    final MailComposeFragment fragment;

    MailComposeFragment$40(MailComposeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (fragment.isFragmentDestroyed()) {
            return;
        }
        // When the dialog closes, the sender arrow is reset to icon_down. This is skipped once the
        // fragment is destroyed.
        fragment.senderArrowView.setText(R.string.icon_down);
    }
}
