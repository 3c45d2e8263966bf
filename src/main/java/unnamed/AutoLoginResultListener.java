/*
 * Passes the outcome of the ticket login started by AutoLoginAgentMailListener to that listener's
 * own callback. Success is reported as null data, and error codes and messages are forwarded as
 * received. When no callback is set, nothing happens.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

final class AutoLoginResultListener implements ApiEventListener {
	private final AutoLoginAgentMailListener owner;

	@Override public void onDataReceived(Object o) {
		if (owner.listener != null) {
			owner.listener.onDataReceived(null);
		}
	}

	@Override public void onProgress(Object o, int i) {
	}

	@Override public void onException(String o, String o2) {
		if (owner.listener != null) {
			owner.listener.onException(o, o2);
		}
	}

	AutoLoginResultListener(AutoLoginAgentMailListener autoLoginAgentMailListener) {
		owner = autoLoginAgentMailListener;
	}
}
