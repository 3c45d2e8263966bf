/*
 * Turns a navigation intent into an in-app new-mail compose request for the current account. When
 * an address is set, it adds one recipient whose name comes from displayName or, failing that,
 * from the address.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.alimei.sdk.model.AddressModel;
import com.alibaba.doraemon.navigator.IntentRewriter;

final class WriteMailAddressIntentRewriter implements IntentRewriter {
    final NavToWriteMailAddressListener outer;

    WriteMailAddressIntentRewriter(final NavToWriteMailAddressListener outer) {
        this.outer = outer;
    }

    @Override
    public final Intent onIntentRewrite(final Intent intent) {
        intent.putExtra("from_within_app", true);
        intent.setAction("com.alibaba.alimei.intent.action.NEW_MAIL");
        // FLAG_ACTIVITY_NEW_TASK
        intent.setFlags(268435456);
        // The account is the current one at rewrite time, not one stored in the listener.
        intent.putExtra("account_name", MailNavigator.getCurrentAccountName());
        intent.setPackage(AppContextHolder.getInstance().getContext().getPackageName());
        if (this.outer.address != null) {
            String mName = this.outer.displayName;
            if (TextUtils.isEmpty(this.outer.displayName)) {
                // without a display name, fall back to the part of the address before '@'
                mName = this.outer.address;
                final int i = this.outer.address.indexOf(64);
                if (i > 0) {
                    mName = this.outer.address.substring(0, i);
                }
            }
            intent.putExtra("key_addresses", new AddressModel(this.outer.address, mName));
        }
        return intent;
    }
}
