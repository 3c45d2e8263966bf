package com.alibaba.alimei.mail.fragment;

import com.alibaba.alimei.mail.widget.RecipientsAddressPanel;
import com.alibaba.alimei.sdk.model.AddressModel;

final class MailComposeFragment$8 implements RecipientsAddressPanel.OnReciepientAddListener {
    final MailComposeFragment fragment;

    MailComposeFragment$8(MailComposeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void OnReciepientAdd(AddressModel data) {
        // Each address the panel reports is added to recipientsPanel with the flag false.
        fragment.recipientsPanel.addAddress(data, false);
    }
}
