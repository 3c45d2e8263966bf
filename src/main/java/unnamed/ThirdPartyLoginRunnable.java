/*
 * Runs a login for the given account with an access token that has already been obtained, and
 * hands the result to ThirdAccessTokenSDKListener. That listener later reads the agentLogin,
 * syncEnabled and listener fields to choose the post-login path and to report back.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

final class ThirdPartyLoginRunnable implements Runnable {
	final boolean agentLogin;
	final ApiEventListener listener;
	final String accountName;
	final String accessToken;
	final boolean syncEnabled;

	@Override public void run() {
		ThirdAccessTokenSDKListener thirdAccessTokenSDKListener = new ThirdAccessTokenSDKListener(this);
		MailLoginManager.getInstance().loginWithThirdAccessToken(accountName, accessToken, thirdAccessTokenSDKListener);

	}

	ThirdPartyLoginRunnable(String accountName, String accessToken, boolean agentLogin, ApiEventListener listener, boolean syncEnabled) {
		this.accountName = accountName;
		this.accessToken = accessToken;
		this.agentLogin = agentLogin;
		this.listener = listener;
		this.syncEnabled = syncEnabled;
	}
}
