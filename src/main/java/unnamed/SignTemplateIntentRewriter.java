/*
 * Passes the account name to the signature template screen's intent, together with a template id
 * that the constructor fixes at -1 for every instance.
 */
package unnamed;

import android.content.Intent;

import com.alibaba.doraemon.navigator.IntentRewriter;

final class SignTemplateIntentRewriter implements IntentRewriter {
	final String accountName;
	final long signTemplateId;

	@Override public Intent onIntentRewrite(Intent intent) {
		intent.putExtra("account_name", accountName);
		intent.putExtra("mail_sign_template_id", signTemplateId);
		return intent;
	}

	SignTemplateIntentRewriter(String accountName) {
		this.accountName = accountName;
		signTemplateId = -1;
	}
}
