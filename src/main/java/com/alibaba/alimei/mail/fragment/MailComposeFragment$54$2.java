package com.alibaba.alimei.mail.fragment;

final class MailComposeFragment$54$2 implements Runnable {
    final MailComposeFragment$54 listener;
    final String html;

    MailComposeFragment$54$2(MailComposeFragment$54 listener, String html) {
        this.listener = listener;
        this.html = html;
    }

    @Override
    public final void run() {
        // The html is cached on detailModel and marked loaded before the view updates. A null
        // detailModel only skips the caching.
        if (listener.fragment.detailModel != null) {
            listener.fragment.detailModel.htmlContent = this.html;
            listener.fragment.detailModel.hasMailHtmlBodyLoaded = true;
        }
        listener.fragment.hideBodyLoading();
        MailComposeFragment.updateDetailContent(listener.fragment, this.html, this.html);
        listener.fragment.setHtmlBodyReady(true);
        // Status 0 is set only after the body is marked ready.
        if (listener.fragment.quotedBar != null) {
            listener.fragment.quotedBar.setQuotedBarStatus(0);
        }
    }
}
