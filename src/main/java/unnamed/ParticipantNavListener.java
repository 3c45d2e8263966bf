/*
 * After a login check succeeds, collects a mail's recipient emails and asks ContactInterface for
 * their user profiles, with UserProfilesReceiver handling the reply. A null mail or an empty
 * recipient list goes into that receiver's error path without any lookup.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.alimei.sdk.model.MailDetailModel;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import java.util.List;

final class ParticipantNavListener implements ApiEventListener {
	final ApiEventListener listener;
	final MailDetailModel model;
	final Context context;
	final Bundle bundle;

	@Override public void onProgress(Object o, int i) {
	}

	@Override public void onException(String s1, String s2) {
		LogUtil.log("navToChooseParticipant:checkLogin", s1, s2);
		if (listener != null) {
			// The original error is only logged, and callers always see code 2016.
			listener.onException("2016", "need login first");
		}
	}

	@Override public void onDataReceived(Object o) {
		MailDetailModel pModel = model;
		ApiEventListener selectedListener = new UserProfilesReceiver(this);

		if (pModel == null) {
			// The receiver logs this -1 code and text, then reports 2017 to the listener, so
			// callers see the same code as for a failed lookup.
			selectedListener.onException("-1", "Invalid Parameters param is invalid");
			return;
		}

		List<String> emails = AccountChecks.getRecipientEmails(pModel);
		if (emails.isEmpty()) {
			selectedListener.onException("-1", "Invalid Parameters");
			return;
		}

		ContactInterface.getInstance().getUserProfilesByEmails(emails, selectedListener);
	}

	ParticipantNavListener(MailDetailModel model, ApiEventListener listener, Context context, Bundle bundle) {
		this.model = model;
		this.listener = listener;
		this.context = context;
		this.bundle = bundle;
	}
}
