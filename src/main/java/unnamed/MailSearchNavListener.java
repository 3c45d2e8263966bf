/*
 * Opens mail search after a successful login check, choosing one of two search routes by the
 * MailConfig flag. Each route gets its own rewriter, and both put only the account name on the
 * intent. A failed check is only logged.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;

final class MailSearchNavListener implements ApiEventListener {
	final ApiEventListener listener;
	final Context context;
	final String accountName;

	@Override public void onDataReceived(Object o) {
		// The flag is read on each success, so a change takes effect on the next navigation rather
		// than at construction.
		boolean searchEnable = MailConfig.isNewSearchMailV2Enabled();
		LogUtil.log("MailNavigator", "navMailSearch searchEnable: " + searchEnable);

		if (searchEnable) {
			((Navigator)Doraemon.getArtifact("NAVIGATOR")).from(context).to("https://qr.dingtalk.com/cmail/search.html", AppContextHolder.getInstance().getContext().getPackageName(), new CMailSearchIntentRewriter(this));
		} else {
			((Navigator)Doraemon.getArtifact("NAVIGATOR")).from(context).to("https://qr.dingtalk.com/mail/search.html", AppContextHolder.getInstance().getContext().getPackageName(), new MailSearchIntentRewriter(this));
		}
	}

	@Override public void onProgress(Object o, int i) {
	}

	@Override public void onException(String s, String s2) {
		LogUtil.log("navMailSearch", s, s2);
	}

	MailSearchNavListener(Context context, String accountName) {
		listener = null;
		this.context = context;
		this.accountName = accountName;
	}
}
