/*
 * Builds an in-app new-mail compose intent for the current account, adding the caller's extras, an
 * optional subject and an optional recipient on top.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.alimei.sdk.model.AddressModel;
import com.alibaba.doraemon.navigator.IntentRewriter;

final class WriteMailSpecialIntentRewriter implements IntentRewriter {
    final NavToWriteMailSpecialListener outer;

    WriteMailSpecialIntentRewriter(final NavToWriteMailSpecialListener outer) {
        this.outer = outer;
    }

    @Override
    public final Intent onIntentRewrite(final Intent intent) {
        // Extras go in first, so from_within_app and account_name set below replace any extras
        // with the same keys.
        if (this.outer.extras != null) {
            intent.putExtras(this.outer.extras);
        }
        intent.putExtra("from_within_app", true);
        intent.setAction("com.alibaba.alimei.intent.action.NEW_MAIL");
        intent.setPackage(AppContextHolder.getInstance().getContext().getPackageName());
        // FLAG_ACTIVITY_NEW_TASK
        intent.setFlags(268435456);
        intent.putExtra("account_name", MailNavigator.getCurrentAccountName());
        // An empty or null subject adds no subject extra at all.
        if (!TextUtils.isEmpty(this.outer.subject)) {
            intent.putExtra("mail_subject", this.outer.subject);
        }
        // A recipient is added when either part is set, so the AddressModel may hold a null
        // address or a null name.
        if (this.outer.address != null || this.outer.displayName != null) {
            intent.putExtra("key_addresses", new AddressModel(this.outer.address, this.outer.displayName));
        }
        return intent;
    }
}
