/*
 * Passes the account name and signature id to the signature screen's intent; the constructor fixes
 * the template id extra at -1 for every instance.
 */
package unnamed;

import android.content.Intent;

import com.alibaba.doraemon.navigator.IntentRewriter;

final class SignIntentRewriter implements IntentRewriter {
	final String accountName;
	final long signTemplateId;
	final long signId;

	@Override public Intent onIntentRewrite(Intent intent) {
		intent.putExtra("account_name", accountName);
		intent.putExtra("mail_sign_template_id", signTemplateId);
		intent.putExtra("mail_sign_id", signId);
		return intent;
	}

	SignIntentRewriter(String accountName, long signId) {
		this.accountName = accountName;
		signTemplateId = -1;
		this.signId = signId;
	}
}
