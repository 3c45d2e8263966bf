/*
 * Handles the reply to an automatic agent-mail login request. A reply with a non-empty ticket is
 * exchanged for a login through MailNavigator.loginWithTicket, and AutoLoginResultListener passes
 * that login's outcome back to the stored listener. A null reply or a blank ticket ends the flow
 * early with null data, and request errors are forwarded unchanged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.alimei.idl.model.UserMailAutoLoginModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

final class AutoLoginAgentMailListener implements ApiEventListener {
	final Context context;
	final String email;
	final boolean remember;
	final boolean silent;
	final ApiEventListener listener;

	@Override public void onProgress(Object o, int i) {
	}

	@Override public void onDataReceived(Object o) {
		UserMailAutoLoginModel userMailAutoLoginModel = (UserMailAutoLoginModel)o;

		if (userMailAutoLoginModel == null || TextUtils.isEmpty(userMailAutoLoginModel.ticket)) {
			LogUtil.log("MailNavigator", StringUtils2.concat("tryAutoLoginAgentMail fail for email: ", email));
			if (listener != null) {
				listener.onDataReceived(null);
			}
			return;
		}

		// The remember and silent flags from construction pass straight through, and the result
		// listener reaches the outer listener through this object.
		MailNavigator.loginWithTicket(context, email, userMailAutoLoginModel.ticket, remember, silent, new AutoLoginResultListener(this));
	}

	@Override public void onException(String o, String o2) {
		if (listener != null) {
			listener.onException(o, o2);
		}

	}

	AutoLoginAgentMailListener(Context context, String email, boolean remember, boolean silent, ApiEventListener listener) {
		this.context = context;
		this.email = email;
		this.remember = remember;
		this.silent = silent;
		this.listener = listener;
	}
}
