package unnamed;

import android.content.Intent;

import com.alibaba.doraemon.navigator.IntentRewriter;

final class AttachmentPreviewIntentRewriter implements IntentRewriter {
	final AttachmentNavListener owner;

	/**
	 * Values are read from the owner when the intent is rewritten. Preview support is always sent
	 * as true.
	 */
	@Override public Intent onIntentRewrite(Intent intent) {
		intent.putExtra("mail_attach_model", owner.attachmentModel);
		intent.putExtra("account_name", owner.accountName);
		intent.putExtra("mail_id", owner.mailId);
		intent.putExtra("mail_attach_support_preview", true);
		intent.putExtra("intent_is_eml_attachment", owner.isEmlAttachment);
		intent.putExtra("intent_attachment_preview_forbidden_operation", owner.previewForbiddenOperation);
		return intent;
	}

	AttachmentPreviewIntentRewriter(AttachmentNavListener attachmentNavListener) {
		owner = attachmentNavListener;
	}
}
