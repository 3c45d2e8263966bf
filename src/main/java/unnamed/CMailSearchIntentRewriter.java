/*
 * Adds the search owner's account name as the only extra on the intent for the flag-enabled search
 * screen that MailSearchNavListener picks.
 */
package unnamed;

import android.content.Intent;

import com.alibaba.doraemon.navigator.IntentRewriter;

final class CMailSearchIntentRewriter implements IntentRewriter {
	final MailSearchNavListener owner;

	@Override public Intent onIntentRewrite(Intent intent) {
		intent.putExtra("account_name", owner.accountName);
		return intent;
	}

	CMailSearchIntentRewriter(MailSearchNavListener mailSearchNavListener) {
		owner = mailSearchNavListener;
	}
}
