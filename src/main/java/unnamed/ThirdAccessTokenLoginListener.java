/*
 * Handles the result of the ticket-based login started by MailTicketListener. On success it starts
 * the post-login step with the runnable's forceLogin flag, and LoginSuccessCallback finishes the
 * chain. On failure the runnable's callback gets the RPC result code and message for business
 * errors, and otherwise the API error code and message.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.alimei.framework.SDKError;
import com.alibaba.alimei.framework.SDKListener;
import com.alibaba.alimei.framework.exception.AlimeiSdkException;

final class ThirdAccessTokenLoginListener implements SDKListener {
	final MailTicketListener owner;

	@Override public void onSuccess(Object o) {
		LoginSuccessCallback success = new LoginSuccessCallback(this);
		MailNavigator.afterTicketLogin(owner.accountName, owner.owner.forceLogin, success);
	}

	@Override public void onException(AlimeiSdkException e) {
		LogUtil.log("ticketLogin, getDingTalkMailTicket", e);
		if (e.isRpcBusinessError()) {
			if (owner.owner.callback != null) {
				owner.owner.callback.onException(String.valueOf(e.getRpcResultCode()), e.getErrorMsg());
			}

			return;
		}

		if (owner.owner.callback != null) {
			owner.owner.callback.onException(e.getApiError().getErrorCode(), e.getApiError().getErrorMsg());
		}

		// For an unknown API error the cause is also logged: its message, or else its toString, or
		// else the text "cause null".
		if (e.getApiError() == SDKError.Unknown) {
			String errMsg;
			if (e.getCause() == null) {
				errMsg = null;
			} else {
				errMsg = e.getCause().getMessage();
			}

			if (TextUtils.isEmpty(errMsg)) {
				if (e.getCause() != null) {
					errMsg = e.getCause().toString();
				} else {
					errMsg = "cause null";
				}
			}

			AvLog.log("CMail", "ALMLogin", errMsg);
		}
	}

	ThirdAccessTokenLoginListener(MailTicketListener mailTicketListener) {
		owner = mailTicketListener;
	}
}
