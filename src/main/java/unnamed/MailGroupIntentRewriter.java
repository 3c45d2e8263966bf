/*
 * Fills the intent for the mail-group participant page with values read from the
 * NavToMailGroupListener that created it, at rewrite time.
 */
package unnamed;

import android.content.Intent;

import com.alibaba.doraemon.navigator.IntentRewriter;

final class MailGroupIntentRewriter implements IntentRewriter {
    final NavToMailGroupListener outer;

    MailGroupIntentRewriter(final NavToMailGroupListener outer) {
        this.outer = outer;
    }

    @Override
    public final Intent onIntentRewrite(final Intent intent) {
        intent.putExtra("account_name", this.outer.accountName);
        intent.putExtra("mail_address_list", this.outer.addressList);
        intent.putExtra("mail_name", this.outer.mailName);
        intent.putExtra("mail_ding_available", this.outer.dingAvailable);
        // The snippet model is added only when present, so the receiver finds no such key instead
        // of a null value.
        if (this.outer.simpleModel != null) {
            intent.putExtra("intent_key_simple_model", this.outer.simpleModel);
        }
        // serverId is sent only when hasServerId is true; a serverId given with hasServerId false
        // is not passed on.
        if (this.outer.hasServerId) {
            intent.putExtra("mail_server_id", this.outer.serverId);
        }
        return intent;
    }
}
