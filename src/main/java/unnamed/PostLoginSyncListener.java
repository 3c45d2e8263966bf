/*
 * Last step of the agent login path in ThirdAccessTokenSDKListener: when the post-login step
 * reports back, it marks the user as logged in and passes the integer sync status, or the logged
 * error, to ThirdPartyLoginRunnable's listener.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

final class PostLoginSyncListener implements ApiEventListener {
	final ThirdAccessTokenSDKListener owner;

	@Override public void onDataReceived(Object o) {
		// The cast throws ClassCastException if the data is not an Integer; a null passes through.
		Integer syncStatusInteger = (Integer)o;

		LoginStateManager.getInstance().setLogin(true);
		if (owner.owner.listener != null) {
			owner.owner.listener.onDataReceived(syncStatusInteger);
		}

	}

	@Override public void onProgress(Object o, int i) {
	}

	@Override public void onException(String o, String o2) {
		LogUtil.log("ticketLogin, loginWithThirdAccessToken", o, o2);

		if (owner.owner.listener != null) {
			owner.owner.listener.onException(o, o2);
		}
	}

	PostLoginSyncListener(ThirdAccessTokenSDKListener thirdAccessTokenSDKListener) {
		owner = thirdAccessTokenSDKListener;
	}

}
