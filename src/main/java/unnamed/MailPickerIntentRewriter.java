/*
 * Gives the mail picker screen's intent a mail-related payload built from the owner's user
 * profile, along with the account name that is current when the rewrite runs rather than when the
 * listener was created.
 */
package unnamed;

import android.content.Intent;

import com.alibaba.doraemon.navigator.IntentRewriter;

final class MailPickerIntentRewriter implements IntentRewriter {
	final MailPickerNavListener owner;

	@Override public Intent onIntentRewrite(Intent intent) {
		intent.putExtra("mail_related", MailNavigator.buildMailRelated(owner.profile));
		intent.putExtra("account_name", MailNavigator.currentAccountName());
		return intent;
	}

	MailPickerIntentRewriter(MailPickerNavListener mailPickerNavListener) {
		owner = mailPickerNavListener;
	}
}
