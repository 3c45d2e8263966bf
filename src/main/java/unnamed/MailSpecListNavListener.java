/*
 * Opens the mail list for one account and folder after a login check succeeds. The account name
 * must be non-empty and must pass AccountChecks.isValidAccount, or the call returns without
 * navigating or reporting anything. A valid account becomes the current account before navigation.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;

final class MailSpecListNavListener implements ApiEventListener {
	final ApiEventListener listener;
	final String accountName;
	final Context context;
	final long folderId;

	@Override public void onDataReceived(Object o) {
		if (TextUtils.isEmpty(accountName)) {
			return;
		}

		if (!AccountChecks.isValidAccount(accountName)) {
			return;
		}

		// Runs only after both checks pass, so a rejected account leaves the current account
		// unchanged.
		MailNavigator.setCurrentAccount(accountName);
		((Navigator)Doraemon.getArtifact("NAVIGATOR")).from(context).to("https://qr.dingtalk.com/multi_mail/list.html", AppContextHolder.getInstance().getContext().getPackageName(), new MailSpecListIntentRewriter(this));
	}

	@Override public void onProgress(Object o, int i) {
	}

	@Override public void onException(String s, String s2) {
		LogUtil.log("navToMailSpecList, checkLogin:", s, s2);
	}

	MailSpecListNavListener(String accountName, Context context, long folderId) {
		listener = null;
		this.accountName = accountName;
		this.context = context;
		this.folderId = folderId;
	}
}
