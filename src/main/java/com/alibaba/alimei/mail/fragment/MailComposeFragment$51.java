package com.alibaba.alimei.mail.fragment;

import android.net.Uri;

import com.alibaba.alimei.cmail.richeditor.RichEditor2;
import com.alibaba.alimei.mail.utils.Chat2MailHelper;
import com.alibaba.alimei.sdk.model.AttachmentModel;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;

import java.util.List;

final class MailComposeFragment$51 implements Chat2MailHelper.Chat2MailHelperListener {
    final MailComposeFragment fragment;

    MailComposeFragment$51(MailComposeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStart() {
        // The loading shown here is dismissed in onSuccess once the content is filled.
        fragment.showLoading(false);
    }

    @Override
    public final void onSuccess(String subject, String content, List<Uri> localImages, List<SpaceDo> attachments, List<AttachmentModel> h5Attachments) {
        // RichEditor2 gets its own fill path; every other editor type uses the default one. In
        // both cases loading is dismissed only after filling.
        if (fragment.editor instanceof RichEditor2) {
            MailComposeFragment.fillChatContentRichEditor2(fragment, subject, content, localImages, attachments, h5Attachments);
        } else {
            MailComposeFragment.fillChatContentDefault(fragment, subject, content, localImages, attachments, h5Attachments);
        }
        fragment.dismissLoading();
    }
}
