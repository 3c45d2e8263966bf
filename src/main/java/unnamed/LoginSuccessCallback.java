/*
 * Final step of the ticket login chain started by MailTicketRunnable: it marks the user as logged
 * in and reports success with null data, or logs the error and forwards it, to the runnable's
 * callback.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

final class LoginSuccessCallback implements ApiEventListener {
	final ThirdAccessTokenLoginListener owner;

	@Override public void onDataReceived(Object o) {
		LoginStateManager.getInstance().setLogin(true);

		// The owner.owner.owner path walks from ThirdAccessTokenLoginListener to
		// MailTicketListener to MailTicketRunnable.
		if (owner.owner.owner.callback != null) {
			owner.owner.owner.callback.onSuccess(null);
		}
	}

	@Override public void onProgress(Object o, int i) {
	}

	@Override public void onException(String o, String o2) {
		LogUtil.log("ticketLogin, loginWithThirdAccessToken", o, o2);

		if (owner.owner.owner.callback != null) {
			owner.owner.owner.callback.onException(o, o2);
		}
	}

	LoginSuccessCallback(ThirdAccessTokenLoginListener thirdAccessTokenLoginListener) {
		owner = thirdAccessTokenLoginListener;
	}
}
