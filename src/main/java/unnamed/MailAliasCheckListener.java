/*
 * Continues the login flow once a mail alias check for one account returns. Success and failure
 * both end in MailNavigator.onMailAliasChecked with the same context, mode and listener. A failed
 * check therefore never stops the flow and only adds its two error texts to the log.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

final class MailAliasCheckListener implements ApiEventListener {
	final ApiEventListener listener;
	final int mode;
	final Context context;
	final String accountName;

	@Override public void onProgress(Object o, int i) {
	}

	@Override public void onException(String o, String o1) {
		LogUtil.log("MailNavigator", StringUtils2.concat("check mail alias success for accountName: ",
			AccountMaskUtils.mask(accountName),
			", s: ", o,
			", s1: ", o1));

		MailNavigator.onMailAliasChecked(context, mode, listener);
	}

	@Override public void onDataReceived(Object o) {
		LogUtil.log("MailNavigator", StringUtils2.concat("check mail alias success for accountName: ",
			AccountMaskUtils.mask(accountName)));

		MailNavigator.onMailAliasChecked(context, mode, listener);
	}

	MailAliasCheckListener(String accountName, Context context, ApiEventListener listener) {
		this.accountName = accountName;
		this.context = context;
		// The mode is fixed at 0 for every instance.
		mode = 0;
		this.listener = listener;
	}
}
