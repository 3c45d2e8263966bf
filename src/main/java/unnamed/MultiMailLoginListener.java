/*
 * Handles the login mode lookup made while checking login for multiple mail accounts. A returned
 * mode is first saved in MultiMailManager, and then the login continues through
 * MailNavigator.continueLogin with the stored account, listener and forceLogin flag. A null mode
 * and a request error both go to MailNavigator.onLoginModeUnavailable, so the two are handled the
 * same way.
 */
package unnamed;

import android.content.Context;

import com.alibaba.alimei.idl.model.SimpleUserMailLoginModeModel;
import com.alibaba.alimei.mail.account.MultiMailManager;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

final class MultiMailLoginListener implements ApiEventListener {
	final String accountName;
	final Context context;
	final ApiEventListener listener;
	final boolean forceLogin;

	@Override public void onProgress(Object o, int i) {
	}

	@Override public void onDataReceived(Object o) {
		SimpleUserMailLoginModeModel loginModel = (SimpleUserMailLoginModeModel)o;

		if (loginModel == null) {
			LogUtil.log("checkLoginForMultiMails", "onDataReceived: loginModel == null");
			MailNavigator.onLoginModeUnavailable(context, listener);
			return;
		}

		MultiMailManager.getInstance().saveLoginMode(loginModel);
		MailNavigator.continueLogin(context, listener, accountName, forceLogin);
	}

	@Override public void onException(String o, String msg) {
		LogUtil.log("checkLoginForMultiMails, getDingTalkMailLoginMode", o, msg);
		MailNavigator.onLoginModeUnavailable(context, listener);
	}

	MultiMailLoginListener(Context context, ApiEventListener listener, String accountName, boolean forceLogin) {
		this.context = context;
		this.listener = listener;
		this.accountName = accountName;
		this.forceLogin = forceLogin;
	}
}
