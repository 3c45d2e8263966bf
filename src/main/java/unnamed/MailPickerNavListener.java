/*
 * Opens the mail picker once a login check succeeds, and MailPickerIntentRewriter fills the intent
 * from this object's profile. A failed check is only logged with its reason, so no screen opens
 * and no caller is told.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;

final class MailPickerNavListener implements ApiEventListener {
	final ApiEventListener listener;
	final UserProfileObject profile;
	final Context context;

	@Override public void onDataReceived(Object o) {
		((Navigator)Doraemon.getArtifact("NAVIGATOR")).from(context).to("https://qr.dingtalk.com/mail/picker.html", AppContextHolder.getInstance().getContext().getPackageName(), new MailPickerIntentRewriter(this));
	}

	@Override public void onProgress(Object o, int i) {
	}

	@Override public void onException(String s, String s2) {
		LogUtil.log("navMailPicker, checkLogin, reason:", s2);
	}

	MailPickerNavListener(Context context, UserProfileObject userProfileObject) {
		// Always null here, and no path in this class reports back to a caller.
		listener = null;
		this.context = context;
		profile = userProfileObject;
	}
}
