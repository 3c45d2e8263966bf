/*
 * Copies the account, mail cid, subject, folder and session item count from its
 * NavToSessionListener into the session page intent, reading them at rewrite time.
 */
package unnamed;

import android.content.Intent;

import com.alibaba.doraemon.navigator.IntentRewriter;

final class SessionIntentRewriter implements IntentRewriter {
    final NavToSessionListener outer;

    SessionIntentRewriter(final NavToSessionListener outer) {
        this.outer = outer;
    }

    @Override
    public final Intent onIntentRewrite(final Intent intent) {
        intent.putExtra("account_name", this.outer.accountName);
        intent.putExtra("mail_cid", this.outer.mailCid);
        intent.putExtra("mail_subject", this.outer.mailSubject);
        intent.putExtra("mail_folder", this.outer.folder);
        // Stored as an int extra, so the receiver must read it as an int.
        intent.putExtra("mail_session_item_count", this.outer.sessionItemCount);
        return intent;
    }
}
