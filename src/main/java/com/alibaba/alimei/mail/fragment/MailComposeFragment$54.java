package com.alibaba.alimei.mail.fragment;

import android.text.TextUtils;

import com.alibaba.alimei.framework.SDKListener;
import com.alibaba.alimei.framework.exception.AlimeiSdkException;
import com.alibaba.alimei.framework.perf.MonitorPriority;

import unnamed.MailLogger;
import unnamed.PerfMonitor;
import unnamed.StringUtils2;

final class MailComposeFragment$54 implements SDKListener<String> {
    final MailComposeFragment fragment;

    MailComposeFragment$54(MailComposeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(final String html) {
        boolean hasData = !TextUtils.isEmpty(html);
        // Size is the byte length in the default charset, not a character count. It is 0 when html
        // is null or empty.
        long serverSize = 0;
        if (!TextUtils.isEmpty(html)) {
            final byte[] bs = html.getBytes();
            serverSize = bs.length;
        }
        // This is logged before the destroyed check, so every result is recorded.
        MailLogger.info("MailComposeFragment",
                StringUtils2.concat(new String[]{"loadMailHtmlBodyFromServer success, hasData: ", String.valueOf(hasData), ", html body from server size: ", String.valueOf(serverSize)}));
        if (this.fragment.isFragmentDestroyed()) {
            return;
        }
        if (this.fragment.getActivity() == null || !this.fragment.isAdded()) {
            return;
        }
        // View changes are posted through runOnUiThread. Nothing is posted without an attached
        // activity.
        this.fragment.getActivity().runOnUiThread(new MailComposeFragment$54$2(this, html));
    }

    @Override
    public final void onException(AlimeiSdkException exp) {
        // The failure is reported and logged even when the fragment is already destroyed.
        PerfMonitor.reportFailure(MonitorPriority.High, "CMail", "mail.maildetail.appear");
        MailLogger.error("MailComposeFragment", exp);
        if (this.fragment.isFragmentDestroyed()) {
            return;
        }
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(new MailComposeFragment$54$1(this));
        }
    }
}
