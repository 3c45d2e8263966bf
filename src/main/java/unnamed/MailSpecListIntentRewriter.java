/*
 * Adds the account name and folder id of the owning MailSpecListNavListener to the intent for that
 * folder's list screen, and sets fixed launch flags on it.
 */
package unnamed;

import android.content.Intent;

import com.alibaba.doraemon.navigator.IntentRewriter;

final class MailSpecListIntentRewriter implements IntentRewriter {
	final MailSpecListNavListener owner;

	@Override public Intent onIntentRewrite(Intent intent) {
		intent.putExtra("account_name", owner.accountName);
		intent.putExtra("mail_folder_id", owner.folderId);
		intent.addFlags(872415232);
		return intent;
	}

	MailSpecListIntentRewriter(MailSpecListNavListener mailSpecListNavListener) {
		owner = mailSpecListNavListener;
	}
}
