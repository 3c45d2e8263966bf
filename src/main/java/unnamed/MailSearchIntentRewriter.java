/*
 * Adds the owner's account name as the only extra on the intent for the search screen that
 * MailSearchNavListener uses when the newer search flag is off.
 */
package unnamed;

import android.content.Intent;

import com.alibaba.doraemon.navigator.IntentRewriter;

final class MailSearchIntentRewriter implements IntentRewriter {
	final MailSearchNavListener owner;

	@Override public Intent onIntentRewrite(Intent intent) {
		intent.putExtra("account_name", owner.accountName);
		return intent;
	}

	MailSearchIntentRewriter(MailSearchNavListener mailSearchNavListener) {
		owner = mailSearchNavListener;
	}
}
