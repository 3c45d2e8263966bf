package com.alibaba.alimei.mail.fragment;

import com.alibaba.alimei.sdk.model.MailDetailModel;
import com.alibaba.alimei.sdk.model.ReplyMailModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import unnamed.ActivityCheckUtils;

/**
 * Fills reply recipients from the server reply. It falls back to local data from mailDetail when
 * the reply is null or fails.
 */
final class MailComposeFragment$53 implements ApiEventListener<ReplyMailModel> {
    final MailComposeFragment fragment;
    final MailComposeFragment.ComposeTypeValue composeType;
    final MailDetailModel mailDetail;

    MailComposeFragment$53(MailComposeFragment fragment, MailComposeFragment.ComposeTypeValue composeType,
            MailDetailModel mailDetail) {
        this.fragment = fragment;
        this.composeType = composeType;
        this.mailDetail = mailDetail;
    }

    @Override
    public final void onDataReceived(ReplyMailModel data) {
        // With an invalid activity nothing happens, not even dismissLoading.
        if (ActivityCheckUtils.isInvalid(fragment.getActivity())) {
            return;
        }
        fragment.dismissLoading();
        // A null reply is handled the same way as an exception: recipients are built locally from
        // composeType and mailDetail.
        if (data != null) {
            MailComposeFragment.setToRecipients(fragment, data.getTo());
            fragment.addCcRecipients(data.getCc(), false, false);
            fragment.addBccRecipients(data.getBcc(), false, false);
        } else {
            MailComposeFragment.fillRecipientsLocally(fragment, composeType, mailDetail);
        }
    }

    @Override
    public final void onException(String code, String msg) {
        if (ActivityCheckUtils.isInvalid(fragment.getActivity()))
            return;
        fragment.dismissLoading();
        MailComposeFragment.fillRecipientsLocally(fragment, composeType, mailDetail);
    }

    @Override
    public final void onProgress(ReplyMailModel data, int progress) {
    }
}
