/*
 * Fills the intent for the attachment preview screen with data read from the owning
 * AttachmentNavListener when the rewrite runs, plus the account name taken from MailNavigator at
 * that moment.
 */
package unnamed;

import android.content.Intent;

import com.alibaba.doraemon.navigator.IntentRewriter;

final class AttachmentPreviewIntentRewriter implements IntentRewriter {
	final AttachmentNavListener owner;

	@Override public Intent onIntentRewrite(Intent intent) {
		intent.putExtra("mail_attach_model", owner.attachment);
		intent.putExtra("account_name", MailNavigator.getAccountName());
		intent.putExtra("mail_id", owner.attachment.mailId);
		// Preview support is always flagged true, and the forbidden-operation extra carries the
		// owner's readOnly flag.
		intent.putExtra("mail_attach_support_preview", true);
		intent.putExtra("intent_is_eml_attachment", owner.attachment.isEml);
		intent.putExtra("intent_attachment_preview_forbidden_operation", owner.readOnly);
		return intent;
	}

	AttachmentPreviewIntentRewriter(AttachmentNavListener attachmentNavListener) {
		owner = attachmentNavListener;
	}
}
