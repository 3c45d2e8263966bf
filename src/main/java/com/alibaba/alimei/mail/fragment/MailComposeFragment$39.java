package com.alibaba.alimei.mail.fragment;

import android.content.DialogInterface;

import com.alibaba.alimei.sdk.model.AddressModel;
import com.alibaba.android.dingtalkbase.tools.DingtalkMenuAdapter;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;

import unnamed.DeleteMenuItem;
import unnamed.StatisticsTracker;

/**
 * Click handler for the sender menu. selectedIndex is a one-element array shared with the code
 * that built the dialog, so that code can see the chosen index.
 */
final class MailComposeFragment$39 implements DialogInterface.OnClickListener {
    final MailComposeFragment fragment;
    final int[] selectedIndex;
    final DingtalkMenuAdapter adapter;
    final DDAppCompatAlertDialog.Builder builder;

    MailComposeFragment$39(MailComposeFragment fragment, int[] selectedIndex, DingtalkMenuAdapter adapter,
            DDAppCompatAlertDialog.Builder builder) {
        this.fragment = fragment;
        this.selectedIndex = selectedIndex;
        this.adapter = adapter;
        this.builder = builder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (fragment.isFragmentDestroyed()) {
            return;
        }
        selectedIndex[0] = which;
        if (adapter.getItem(selectedIndex[0]) != null) {
            final String enterSendEmail = ((DeleteMenuItem) adapter.getItem(selectedIndex[0])).liveTimeStatistics;
            fragment.senderView.setText(enterSendEmail);
            // Index 0 clears fromAddress to null but still shows its text. Any other index sets an
            // explicit AddressModel.
            if (selectedIndex[0] != 0) {
                fragment.composeModel.fromAddress = new AddressModel(enterSendEmail);
            } else {
                fragment.composeModel.fromAddress = null;
            }
            fragment.selectedSenderAddress = enterSendEmail;
            fragment.onSenderChanged();
        }
        // This is tracked and the dialog dismissed even when the item is null. A destroyed
        // fragment skips both.
        StatisticsTracker.trackEvent("mail_duoyu_DefaultSender");
        builder.dismiss();
    }
}
