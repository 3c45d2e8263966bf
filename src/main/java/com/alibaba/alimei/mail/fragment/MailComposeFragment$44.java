package com.alibaba.alimei.mail.fragment;

import com.alibaba.alimei.idl.model.ReceiverListModel;
import com.alibaba.android.dingtalkbase.rpc.RequestCallback;

import unnamed.MailLogger;

final class MailComposeFragment$44 extends RequestCallback {
	final MailComposeFragment fragment;
	final int type;

	MailComposeFragment$44(MailComposeFragment fragment, int type) {
		this.fragment = fragment;
		this.type = type;
	}

	@Override
	public final void onLoadSuccess(Object result) {
		ReceiverListModel data = (ReceiverListModel) result;
		// Receivers are filled only when dismissLoading() returns true and the result holds at
		// least one receiver.
		if (!fragment.dismissLoading() || data == null || data.receivers == null || data.receivers.size() <= 0) {
			return;
		}
		MailComposeFragment.fillReceivers(fragment, this.type, data.receivers);
	}

	@Override
	public final void onException(String errorCode, String errorMessage, Throwable tr) {
		// This uses the same gate as success. The error is logged only when a Throwable is
		// present.
		if (!fragment.dismissLoading())
			return;
		if (tr != null)
			MailLogger.logRpcError("getReceiverListModelFromServer", errorCode, errorMessage, tr);
	}
}
