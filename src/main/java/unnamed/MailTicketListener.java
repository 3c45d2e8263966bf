/*
 * Receives the reply to the mail ticket request made by MailTicketRunnable. A reply with a
 * non-empty ticket is used as the access token for MailLoginManager.loginWithThirdAccessToken, and
 * the flow continues in ThirdAccessTokenLoginListener. Any other reply is logged, traced and
 * reported to the runnable's callback as error 2018. Request failures pass through with their own
 * code and reason.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.alimei.idl.model.UserMailLoginModeModel;
import com.alibaba.alimei.mail.account.MultiMailManager;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

final class MailTicketListener implements ApiEventListener {
	final MailTicketRunnable owner;
	final String accountName;

	@Override public void onProgress(Object o, int i) {
	}

	@Override public void onDataReceived(Object o) {
		UserMailLoginModeModel loginModel = (UserMailLoginModeModel)o;
		if (loginModel != null && !TextUtils.isEmpty(loginModel.ticket)) {
			String accessToken = loginModel.ticket;

			ThirdAccessTokenLoginListener listener = new ThirdAccessTokenLoginListener(this);
			MailLoginManager.getInstance().loginWithThirdAccessToken(accountName, accessToken, listener);
		} else {
			String msg;

			if (loginModel != null) {
				msg = StringUtils2.concat("loginModel ticket: ", loginModel.ticket, ", loginMode: ", String.valueOf(loginModel.loginMode), ", ", "server error");

				LogUtil.log("MailNavigator", msg);

				MailTraceReporter.report("CMail", "0", msg, null);

				// The stored login mode is reset only when a reply came back without a ticket; a
				// null reply leaves it unchanged.
				MultiMailManager.getInstance().resetLoginMode();
			} else {
				msg = StringUtils2.concat("loginModel is null, ", "server error");

				LogUtil.log("MailNavigator", msg);

				MailTraceReporter.report("CMail", "0", msg, null);
			}

			if (owner.callback != null) {
				// The message is built as code, colon, text, which gives "2018:server error".
				owner.callback.onException("2018", StringUtils2.concat("2018", ":", "server error"));
			}
		}

	}

	@Override public void onException(String errorCode, String errorReason) {
		LogUtil.log("getDingTalkMailTicket", errorCode, errorReason);
		if (owner.callback != null) {
			owner.callback.onException(errorCode, errorReason);
		}
	}

	MailTicketListener(MailTicketRunnable mailTicketRunnable, String accountName) {
		owner = mailTicketRunnable;
		this.accountName = accountName;
	}
}
