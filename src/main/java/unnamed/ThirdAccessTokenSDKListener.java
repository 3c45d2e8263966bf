/*
 * Handles the result of the login run by ThirdPartyLoginRunnable. With agentLogin set, success
 * starts the post-login step and PostLoginSyncListener reports the sync status. Otherwise the
 * login is completed directly and the listener gets 0. A business error is reported as the RPC
 * result code, and any other failure as the API error code.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.alimei.framework.SDKError;
import com.alibaba.alimei.framework.SDKListener;
import com.alibaba.alimei.framework.exception.AlimeiSdkException;

final class ThirdAccessTokenSDKListener implements SDKListener {
	final ThirdPartyLoginRunnable owner;

	@Override public void onSuccess(Object o) {
		LogUtil.log("loginWithThirdAccessToken success");

		if (owner.agentLogin) {
			PostLoginSyncListener postLoginSyncListener = new PostLoginSyncListener(this);
			MailNavigator.afterTicketLogin(owner.accountName, owner.syncEnabled, postLoginSyncListener);
		} else {
			MailNavigator.completeTicketLogin(owner.accountName, owner.syncEnabled);

			if (owner.listener != null) {
				// The value 0 is reported at once here, while the agent path reports the status
				// that comes back from the post-login step.
				owner.listener.onDataReceived(0);
			}
		}
	}

	@Override public void onException(AlimeiSdkException e) {
		LogUtil.log("ticketLogin, agentTicketLogin", e);

		// Without a listener a failure is only logged, and the unknown-error cause logging below
		// is skipped as well.
		if (owner.listener == null) {
			return;
		}

		if (e.isRpcBusinessError()) {
			owner.listener.onException(String.valueOf(e.getRpcResultCode()), e.getErrorMsg());
		} else {
			owner.listener.onException(e.getApiError().getErrorCode(), e.getApiError().getErrorMsg());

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
	}

	ThirdAccessTokenSDKListener(ThirdPartyLoginRunnable thirdPartyLoginRunnable) {
		owner = thirdPartyLoginRunnable;
	}
}
