/*
 * Builds an in-app new-mail compose intent for the current account. When a URI is given, it sets
 * the URI as the intent data, paired with a boolean marker extra.
 */
package unnamed;

import android.content.Intent;

import com.alibaba.doraemon.navigator.IntentRewriter;

final class WriteMailUriIntentRewriter implements IntentRewriter {
    final NavToWriteMailUriListener outer;

    WriteMailUriIntentRewriter(final NavToWriteMailUriListener outer) {
        this.outer = outer;
    }

    @Override
    public final Intent onIntentRewrite(final Intent intent) {
        intent.putExtra("from_within_app", true);
        intent.setAction("com.alibaba.alimei.intent.action.NEW_MAIL");
        intent.putExtra("account_name", MailNavigator.getCurrentAccountName());
        intent.setPackage(AppContextHolder.getInstance().getContext().getPackageName());
        // With a null URI, neither the data nor the marker is set.
        if (this.outer.uri != null) {
            intent.putExtra("key_psmailuri", true);
            intent.setData(this.outer.uri);
        }
        return intent;
    }
}
