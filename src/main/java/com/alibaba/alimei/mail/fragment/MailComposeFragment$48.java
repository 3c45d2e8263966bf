package com.alibaba.alimei.mail.fragment;

import com.alibaba.alimei.framework.SDKListener;
import com.alibaba.alimei.framework.exception.AlimeiSdkException;

/**
 * Both outcomes call onSdkCallFinished, so the follow-up runs whether or not the SDK call
 * succeeded.
 */
final class MailComposeFragment$48 implements SDKListener<Void> {
    final MailComposeFragment fragment;

    MailComposeFragment$48(MailComposeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onException(AlimeiSdkException exp) {
        MailComposeFragment.onSdkCallFinished(fragment);
    }

    @Override
    public final void onSuccess(Void result) {
        MailComposeFragment.onSdkCallFinished(fragment);
    }
}
